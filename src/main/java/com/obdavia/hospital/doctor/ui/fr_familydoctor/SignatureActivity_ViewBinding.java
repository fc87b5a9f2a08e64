/*
 * Wires up SignatureActivity's views and its click handler. It finds the title bar, pad and both
 * buttons in a root view, routes clicks on either button to onViewClicked, and on unbind clears
 * the fields and removes the listeners. It keeps its own references to the two button views so the
 * listeners can still be detached after the activity's fields are nulled.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;
  
  /**
   * Held only so that unbind can remove the reset button's click listener; saveView plays the same
   * role for save.
   */
  private View resetView;
  
  private View saveView;
  
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }
  
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    View view;
    // The message names both the field and the method, since this one view feeds both; a missing
    // view throws before any listener is set.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", StateButton.class);
    resetView = view;
    // Debouncing drops a click that arrives before the previous click's posted re-enable has run,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
  }
  
  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.titleBar = null;
    target.btnReset = null;
    target.btnSave = null;
    target.mSignaturePad = null;
    
    resetView.setOnClickListener(null);
    resetView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
