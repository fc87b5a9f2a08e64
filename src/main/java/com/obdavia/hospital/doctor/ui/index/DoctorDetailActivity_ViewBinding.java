/*
 * Binds DoctorDetailActivity's annotated view fields to views found under a root view, and routes
 * clicks on the consult text to onViewClicked. unbind reverses this by nulling every bound field
 * and removing that click listener, and it may run only once.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorDetailActivity_ViewBinding  implements Unbinder {
  private DoctorDetailActivity target;

  private View tvConsultView;

  /**
   * Searches from the window's decor view, so the layout must be set with setContentView before
   * binding, as onCreate does.
   */
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.netScrollView = Utils.findRequiredViewAsType(source, R.id.netScrollView, "field 'netScrollView'", NestedScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosiTitle = Utils.findRequiredViewAsType(source, R.id.tv_posi_title, "field 'tvPosiTitle'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvCountOrder = Utils.findRequiredViewAsType(source, R.id.tv_countOrder, "field 'tvCountOrder'", TextView.class);
    target.tvCountExperts = Utils.findRequiredViewAsType(source, R.id.tv_countExperts, "field 'tvCountExperts'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The consult view is looked up once, cast for the field and kept in tvConsultView so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onViewClicked'");
    target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    tvConsultView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted back to the
    // main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.zlEvaluate = Utils.findRequiredViewAsType(source, R.id.zl_evaluate, "field 'zlEvaluate'", ZebraLayout.class);
    target.tvSkilled = Utils.findRequiredViewAsType(source, R.id.tv_skilled, "field 'tvSkilled'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.netScrollView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPosiTitle = null;
    target.tvDepartment = null;
    target.ivFocus = null;
    target.tvCountOrder = null;
    target.tvCountExperts = null;
    target.tvPrice = null;
    target.tvConsult = null;
    target.zlEvaluate = null;
    target.tvSkilled = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvConsultView.setOnClickListener(null);
    tvConsultView = null;
  }
}
