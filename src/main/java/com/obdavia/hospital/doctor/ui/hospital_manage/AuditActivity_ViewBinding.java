/*
 * Binds AuditActivity's title bar, info rows, image grid, reason field, is-pass chooser and two
 * buttons to its fields. Clicks on the chooser and on both buttons go to the same onViewClicked,
 * which switches on the view id. The three clickable views are kept in fields so unbind can clear
 * their listeners. unbind nulls target, so calling it a second time throws.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  private View dcIsPassView;

  private View btnPassView;

  private View btnRefuseView;

  public AuditActivity_ViewBinding(AuditActivity target) {
    // Searches from the decor view, so the content view must be set first, as
    // AuditActivity.onCreate does before it calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zlDocName = Utils.findRequiredViewAsType(source, R.id.zl_doc_name, "field 'zlDocName'", ZebraLayout.class);
    target.zlState = Utils.findRequiredViewAsType(source, R.id.zl_state, "field 'zlState'", ZebraLayout.class);
    view = Utils.findRequiredView(source, R.id.dc_is_pass, "field 'dcIsPass' and method 'onViewClicked'");
    target.dcIsPass = Utils.castView(view, R.id.dc_is_pass, "field 'dcIsPass'", DropChooseLayout.class);
    dcIsPassView = view;
    // The debounced listener passes the clicked view on, so the activity can tell dcIsPass,
    // btnPass and btnRefuse apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rv and etReason carry no click handler here; image taps are handled by the activity's own
    // touch listener.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onViewClicked'");
    target.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", StateButton.class);
    btnPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", StateButton.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuditActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to the views releases its hold on the old view tree.
    target.titleBar = null;
    target.zlDocName = null;
    target.zlState = null;
    target.dcIsPass = null;
    target.rv = null;
    target.etReason = null;
    target.btnPass = null;
    target.btnRefuse = null;

    // Detaching the listeners stops later clicks on these views from reaching the activity after
    // unbinding.
    dcIsPassView.setOnClickListener(null);
    dcIsPassView = null;
    btnPassView.setOnClickListener(null);
    btnPassView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
  }
}
