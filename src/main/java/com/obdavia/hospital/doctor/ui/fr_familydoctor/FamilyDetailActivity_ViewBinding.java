/*
 * Connects FamilyDetailActivity's annotated view fields and its click handler to the views of a
 * layout, following Butter Knife's Unbinder contract. The constructor looks up each view by id
 * under a root, casts it to the field's type and assigns it to the target. The six clickable views
 * are also remembered here and get a debouncing listener that forwards to onViewClicked. unbind
 * reverses this: it clears the target's view fields, detaches those six listeners and drops the
 * references, and it may be called only once.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class FamilyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private FamilyDetailActivity target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View reduceView;
  private View addView;
  private View cancleView;
  private View sureView;
  private View statusView;
  private View flupView;

  public FamilyDetailActivity_ViewBinding(FamilyDetailActivity target) {
    // Binding an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyDetailActivity_ViewBinding(final FamilyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.zlContractCycle = Utils.findRequiredViewAsType(source, R.id.zl_contract_cycle, "field 'zlContractCycle'", ZebraLayout.class);
    target.zlTime = Utils.findRequiredViewAsType(source, R.id.zl_time, "field 'zlTime'", ZebraLayout.class);
    // For clickable views, lookup and cast are split so the raw view can be both stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.reduce_btn, "field 'reduceBtn' and method 'onViewClicked'");
    target.reduceBtn = Utils.castView(view, R.id.reduce_btn, "field 'reduceBtn'", ImageView.class);
    reduceView = view;
    // Butter Knife's debouncing listener ignores further clicks on debounced views until a
    // re-enable posted to the main thread runs, so a quick double tap yields one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", StateButton.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", StateButton.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line is bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", ZRecyclerView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
    target.signatureLinear = Utils.findRequiredViewAsType(source, R.id.signature_linear, "field 'signatureLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.status_btn, "field 'statusBtn' and method 'onViewClicked'");
    target.statusBtn = Utils.castView(view, R.id.status_btn, "field 'statusBtn'", StateButton.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.reasonLinear = Utils.findRequiredViewAsType(source, R.id.reason_linear, "field 'reasonLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_flup, "field 'btnFlup' and method 'onViewClicked'");
    target.btnFlup = Utils.castView(view, R.id.btn_flup, "field 'btnFlup'", StateButton.class);
    flupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyDetailActivity target = this.target;
    // The target is cleared right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.zlContractCycle = null;
    target.zlTime = null;
    target.reduceBtn = null;
    target.etPrice = null;
    target.addBtn = null;
    target.btnCancle = null;
    target.btnSure = null;
    target.line = null;
    target.rvPackage = null;
    target.bottomLinear = null;
    target.ivSignature = null;
    target.signatureLinear = null;
    target.statusBtn = null;
    target.tvReason = null;
    target.reasonLinear = null;
    target.btnFlup = null;

    // Listeners are removed so the views no longer hold the target through the anonymous
    // callbacks.
    reduceView.setOnClickListener(null);
    reduceView = null;
    addView.setOnClickListener(null);
    addView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    flupView.setOnClickListener(null);
    flupView = null;
  }
}
