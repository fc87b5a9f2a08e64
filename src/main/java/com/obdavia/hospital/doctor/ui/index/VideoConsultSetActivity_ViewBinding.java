/*
 * Connects the video consultation settings screen's views to the activity's fields and sends their
 * clicks to one handler. The constructor looks up each required view in the source tree and stores
 * it in the activity. For the thirteen clickable views it also keeps its own reference and
 * attaches a debounced listener that calls onViewClicked with the clicked view, so the activity
 * tells them apart by id. unbind reverses this once: it clears the activity's fields, then
 * detaches and drops every listener view.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class VideoConsultSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private VideoConsultSetActivity target;

  /**
   * This and the other View fields exist only so unbind can remove the click listeners; the
   * activity's own fields are nulled first and cannot be used for that.
   */
  private View addBtnView;

  private View zlPrice1View;

  private View zlPrice2View;

  private View zlPrice3View;

  private View zlPrice4View;

  private View zlPrice5View;

  private View zlSettingView;

  private View reduceBtnView;

  private View zlInvitationView;

  private View tvTime1View;

  private View tvTime2View;

  private View tvTime3View;

  private View zlNoserviceView;

  /**
   * Uses the window's decor view as the search root, so the activity must have called
   * setContentView before this runs or the required lookups below fail.
   */
  public VideoConsultSetActivity_ViewBinding(VideoConsultSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source, so a layout missing any of these
   * views fails here rather than leaving a null field.
   */
  public VideoConsultSetActivity_ViewBinding(final VideoConsultSetActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // The description string only appears in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.zl_setting, "field 'zlSetting' and method 'onViewClicked'");
    // castView checks the found view against the field type and throws on mismatch instead of
    // failing later with a raw cast.
    target.zlSetting = Utils.castView(view, R.id.zl_setting, "field 'zlSetting'", ZebraLayout.class);
    zlSettingView = view;
    // The debouncing base class drops extra clicks that arrive while a click is already being
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_price1, "field 'zlPrice1' and method 'onViewClicked'");
    target.zlPrice1 = Utils.castView(view, R.id.zl_price1, "field 'zlPrice1'", ZebraLayout.class);
    zlPrice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_price2, "field 'zlPrice2' and method 'onViewClicked'");
    target.zlPrice2 = Utils.castView(view, R.id.zl_price2, "field 'zlPrice2'", ZebraLayout.class);
    zlPrice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_price3, "field 'zlPrice3' and method 'onViewClicked'");
    target.zlPrice3 = Utils.castView(view, R.id.zl_price3, "field 'zlPrice3'", ZebraLayout.class);
    zlPrice3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_price4, "field 'zlPrice4' and method 'onViewClicked'");
    target.zlPrice4 = Utils.castView(view, R.id.zl_price4, "field 'zlPrice4'", ZebraLayout.class);
    zlPrice4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_price5, "field 'zlPrice5' and method 'onViewClicked'");
    target.zlPrice5 = Utils.castView(view, R.id.zl_price5, "field 'zlPrice5'", ZebraLayout.class);
    zlPrice5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_noservice, "field 'zlNoservice' and method 'onViewClicked'");
    target.zlNoservice = Utils.castView(view, R.id.zl_noservice, "field 'zlNoservice'", ZebraLayout.class);
    zlNoserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so it gets no View field and unbind only clears the activity's
    // reference.
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_videoLength, "field 'tvVideoLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reduce_btn, "field 'reduceBtn' and method 'onViewClicked'");
    target.reduceBtn = Utils.castView(view, R.id.reduce_btn, "field 'reduceBtn'", ImageView.class);
    reduceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'tvTime1' and method 'onViewClicked'");
    target.tvTime1 = Utils.castView(view, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    tvTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'onViewClicked'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time3, "field 'tvTime3' and method 'onViewClicked'");
    target.tvTime3 = Utils.castView(view, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    tvTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_invitation, "field 'zlInvitation' and method 'onViewClicked'");
    target.zlInvitation = Utils.castView(view, R.id.zl_invitation, "field 'zlInvitation'", ZebraLayout.class);
    zlInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoConsultSetActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity stop referencing views after unbinding; any later access
    // through them throws a NullPointerException.
    target.titleBar = null;
    target.zlSetting = null;
    target.zlPrice1 = null;
    target.zlPrice2 = null;
    target.zlPrice3 = null;
    target.zlPrice4 = null;
    target.zlPrice5 = null;
    target.zlNoservice = null;
    target.addBtn = null;
    target.tvVideoLength = null;
    target.reduceBtn = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.zlInvitation = null;

    // Removing each listener matters because the listener captures the activity, so a view that
    // outlives the binding would otherwise keep it reachable.
    zlSettingView.setOnClickListener(null);
    zlSettingView = null;
    zlPrice1View.setOnClickListener(null);
    zlPrice1View = null;
    zlPrice2View.setOnClickListener(null);
    zlPrice2View = null;
    zlPrice3View.setOnClickListener(null);
    zlPrice3View = null;
    zlPrice4View.setOnClickListener(null);
    zlPrice4View = null;
    zlPrice5View.setOnClickListener(null);
    zlPrice5View = null;
    zlNoserviceView.setOnClickListener(null);
    zlNoserviceView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    reduceBtnView.setOnClickListener(null);
    reduceBtnView = null;
    tvTime1View.setOnClickListener(null);
    tvTime1View = null;
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
    tvTime3View.setOnClickListener(null);
    tvTime3View = null;
    zlInvitationView.setOnClickListener(null);
    zlInvitationView = null;
  }
}
