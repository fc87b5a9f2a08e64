/*
 * Connects FamilyDetailActivity's @BindView fields to views in its window and routes clicks on the
 * four buttons to onViewClicked. The constructor looks up each required view by id and casts it to
 * the field type, keeping the four clickable views so their listeners can be removed later. Every
 * click passes through a DebouncingOnClickListener before reaching onViewClicked. unbind clears
 * every field and listener and may run only once per binding.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FamilyDetailActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields before it removes these
   * listeners.
   */
  private View reduceBtnView;
  private View addBtnView;
  private View cancelBtnView;
  private View sureBtnView;

  /**
   * The single-argument form binds against the whole decor view, so setContentView must already
   * have run, as onCreate does before ButterKnife.bind.
   */
  public FamilyDetailActivity_ViewBinding(FamilyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyDetailActivity_ViewBinding(final FamilyDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type, so the layout must contain every id listed here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.zlContractCycle = Utils.findRequiredViewAsType(source, R.id.zl_contract_cycle, "field 'zlContractCycle'", ZebraLayout.class);
    target.zlTime = Utils.findRequiredViewAsType(source, R.id.zl_time, "field 'zlTime'", ZebraLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reduce_btn, "field 'reduceBtn' and method 'onViewClicked'");
    target.reduceBtn = Utils.castView(view, R.id.reduce_btn, "field 'reduceBtn'", ImageView.class);
    reduceBtnView = view;
    // All four listeners forward to the same onViewClicked, which distinguishes the views by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", StateButton.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", StateButton.class);
    sureBtnView = view;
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
    target.statusBtn = Utils.findRequiredViewAsType(source, R.id.status_btn, "field 'statusBtn'", StateButton.class);
  }

  @Override
  public void unbind() {
    FamilyDetailActivity target = this.target;
    // A second unbind throws instead of working on already-null views.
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

    // Removing the listeners drops the anonymous classes that hold a reference to target.
    reduceBtnView.setOnClickListener(null);
    reduceBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
