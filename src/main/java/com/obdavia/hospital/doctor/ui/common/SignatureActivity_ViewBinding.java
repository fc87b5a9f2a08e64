/*
 * Binds SignatureActivity's title bar, reset and save buttons and signature pad. It sends
 * debounced clicks on both buttons to the activity's onViewClicked. unbind nulls those fields and
 * detaches the two listeners, and it may run only once.
 */
package com.obdavia.hospital.doctor.ui.common;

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
   * Both buttons are also held here so their listeners can be removed in unbind after the target's
   * fields are cleared.
   */
  private View btnResetView;

  private View btnSaveView;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // Each button is found once as a plain view, then cast to StateButton; if the id is missing or
    // has another type, the lookup throws.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", StateButton.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pad needs no click listener because the activity listens to it through its own
    // OnSignedListener.
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // Calling unbind a second time throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnReset = null;
    target.btnSave = null;
    target.mSignaturePad = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
