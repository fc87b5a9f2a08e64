/*
 * Wires a FlupActivity to its layout. The constructor looks up each required view by id, stores it
 * in the activity's fields, and gives the clickable ones debounced listeners that all forward to
 * the activity's single onViewClicked handler, which has to tell the sources apart by view id.
 * There are seven clickable views: six ZebraLayout rows and the save StateButton. This binder also
 * keeps them in its own fields so unbind can detach their listeners later. unbind clears every
 * field the constructor set and may be called only once.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class FlupActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it also acts as the bound flag, since unbind nulls it and then
   * rejects any further call.
   */
  private FlupActivity target;

  /**
   * Raw view handles held only so unbind can remove their click listeners after the activity's own
   * fields have been nulled.
   */
  private View viewZlFlupType;

  private View viewZlFamily;

  private View viewZlPhone;

  private View viewZlTime;

  private View viewZlAddress;

  private View viewZlServiceType;

  private View viewBtnSave;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content; setContentView must already have run or the required lookups fail.
   */
  public FlupActivity_ViewBinding(FlupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call the activity directly, so
   * they keep working until unbind removes them.
   */
  public FlupActivity_ViewBinding(final FlupActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent; castView then checks the widget type, so a layout with a different widget under this
    // id fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.zl_flup_type, "field 'zlFlupType' and method 'onViewClicked'");
    target.zlFlupType = Utils.castView(view, R.id.zl_flup_type, "field 'zlFlupType'", ZebraLayout.class);
    viewZlFlupType = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still pending
    // in the same frame, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_family, "field 'zlFamily' and method 'onViewClicked'");
    target.zlFamily = Utils.castView(view, R.id.zl_family, "field 'zlFamily'", ZebraLayout.class);
    viewZlFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_phone, "field 'zlPhone' and method 'onViewClicked'");
    target.zlPhone = Utils.castView(view, R.id.zl_phone, "field 'zlPhone'", ZebraLayout.class);
    viewZlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views like this TextView get no listener and no binder field; only the activity
    // field is set.
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zl_time, "field 'zlTime' and method 'onViewClicked'");
    target.zlTime = Utils.castView(view, R.id.zl_time, "field 'zlTime'", ZebraLayout.class);
    viewZlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_address, "field 'zlAddress' and method 'onViewClicked'");
    target.zlAddress = Utils.castView(view, R.id.zl_address, "field 'zlAddress'", ZebraLayout.class);
    viewZlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_service_type, "field 'zlServiceType' and method 'onViewClicked'");
    target.zlServiceType = Utils.castView(view, R.id.zl_service_type, "field 'zlServiceType'", ZebraLayout.class);
    viewZlServiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    // The save button shares onViewClicked with the six rows, so the activity's handler must
    // branch on the view id.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    // No type is given, so line stays a plain View and no cast check happens.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlupActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, using the local copy, so the check above rejects any
    // later call.
    this.target = null;

    target.titleBar = null;
    target.zlFlupType = null;
    target.zlFamily = null;
    target.zlPhone = null;
    target.tvServiceTime = null;
    target.zlTime = null;
    target.zlAddress = null;
    target.zlServiceType = null;
    target.rv = null;
    target.btnSave = null;
    target.tvFamilyName = null;
    target.line = null;
    target.bottomLinear = null;

    // Each listener is removed before its handle is dropped, so the view no longer holds a closure
    // that calls into the activity.
    viewZlFlupType.setOnClickListener(null);
    viewZlFlupType = null;
    viewZlFamily.setOnClickListener(null);
    viewZlFamily = null;
    viewZlPhone.setOnClickListener(null);
    viewZlPhone = null;
    viewZlTime.setOnClickListener(null);
    viewZlTime = null;
    viewZlAddress.setOnClickListener(null);
    viewZlAddress = null;
    viewZlServiceType.setOnClickListener(null);
    viewZlServiceType = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
