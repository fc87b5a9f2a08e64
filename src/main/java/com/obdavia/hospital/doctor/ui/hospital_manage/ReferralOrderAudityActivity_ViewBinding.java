/*
 * Binds the audit activity's views and click handlers, and undoes both. The one-argument
 * constructor searches under the window's decor view; the two-argument one assigns each required
 * field, throwing if a view is missing or has the wrong type, and routes clicks on the pass,
 * refuse and date views into onViewClicked. unbind clears the target's fields and the three
 * listeners, and may run only once.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class ReferralOrderAudityActivity_ViewBinding implements Unbinder {
  private ReferralOrderAudityActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewBtnPass;

  private View viewBtnRefuse;

  private View viewRlDate;

  public ReferralOrderAudityActivity_ViewBinding(ReferralOrderAudityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferralOrderAudityActivity_ViewBinding(final ReferralOrderAudityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source; the quoted text names the
    // field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    // findRequiredView plus castView lets the same view serve both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onViewClicked'");
    target.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", StateButton.class);
    viewBtnPass = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", StateButton.class);
    viewBtnRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    viewRlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReferralOrderAudityActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind is detected as a repeat.
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.btnPass = null;
    target.btnRefuse = null;
    target.tvDate = null;
    target.rlDate = null;
    target.bottomLinear = null;

    // Removing the listeners drops their references to the target activity.
    viewBtnPass.setOnClickListener(null);
    viewBtnPass = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewRlDate.setOnClickListener(null);
    viewRlDate = null;
  }
}
