/*
 * Connects the fragment's annotated fields to the views of its inflated layout, and sends clicks
 * on the new-article button and the three section headers to onViewClicked. The constructor looks
 * up each view by id, casts it to the field's type and assigns it to the field. It also keeps the
 * four clickable views in its own fields so that unbind can remove their listeners. unbind clears
 * everything once; a second call throws.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class PatientEduArticleFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a repeated unbind call is detected.
   */
  private PatientEduArticleFragment target;

  /**
   * Kept only so that unbind can detach the click listeners from these views.
   */
  private View btnNewArticleView;
  private View zlMyDataView;
  private View zlShareDataView;
  private View zlCollectionView;

  public PatientEduArticleFragment_ViewBinding(final PatientEduArticleFragment target,
      View source) {
    this.target = target;

    View view;
    // The last argument names the field and method for the error raised when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.btn_new_article, "field 'btnNewArticle' and method 'onViewClicked'");
    target.btnNewArticle = Utils.castView(view, R.id.btn_new_article, "field 'btnNewArticle'", StateButton.class);
    btnNewArticleView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and it tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_my_data, "field 'zlMyData' and method 'onViewClicked'");
    target.zlMyData = Utils.castView(view, R.id.zl_my_data, "field 'zlMyData'", ZebraLayout.class);
    zlMyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyData = Utils.findRequiredViewAsType(source, R.id.rv_my_data, "field 'rvMyData'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zl_share_data, "field 'zlShareData' and method 'onViewClicked'");
    target.zlShareData = Utils.castView(view, R.id.zl_share_data, "field 'zlShareData'", ZebraLayout.class);
    zlShareDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvShareData = Utils.findRequiredViewAsType(source, R.id.rv_share_data, "field 'rvShareData'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zl_collection, "field 'zlCollection' and method 'onViewClicked'");
    target.zlCollection = Utils.castView(view, R.id.zl_collection, "field 'zlCollection'", ZebraLayout.class);
    zlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", ZRecyclerView.class);
    target.headLinear = Utils.findRequiredViewAsType(source, R.id.head_linear, "field 'headLinear'", LinearLayout.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.content_linear, "field 'contentLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientEduArticleFragment target = this.target;
    // A second unbind fails at this point; the fragment avoids it by setting its Unbinder to null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNewArticle = null;
    target.zlMyData = null;
    target.rvMyData = null;
    target.zlShareData = null;
    target.rvShareData = null;
    target.zlCollection = null;
    target.rvCollection = null;
    target.headLinear = null;
    target.contentLinear = null;

    // Removing the listeners drops the anonymous classes that still refer to the fragment, so the
    // views no longer hold it after unbinding.
    btnNewArticleView.setOnClickListener(null);
    btnNewArticleView = null;
    zlMyDataView.setOnClickListener(null);
    zlMyDataView = null;
    zlShareDataView.setOnClickListener(null);
    zlShareDataView = null;
    zlCollectionView.setOnClickListener(null);
    zlCollectionView = null;
  }
}
