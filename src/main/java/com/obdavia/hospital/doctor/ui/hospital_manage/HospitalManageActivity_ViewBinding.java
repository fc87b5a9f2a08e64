/*
 * Butter Knife binding for HospitalManageActivity. The constructor finds the title bar and
 * fourteen menu rows in the root view and stores each in its activity field. It also gives every
 * row a debouncing click listener that passes the clicked view to onViewClicked(View). Each row
 * view is kept in a private field so unbind can remove its listener. unbind nulls the activity
 * fields and these views and may run only once.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class HospitalManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private HospitalManageActivity target;

  /**
   * One private view field per clickable row, kept only so unbind can remove the listener set on
   * it.
   */
  private View hospitalInfoView;

  private View hospitalGuideView;

  private View consultGuideView;

  private View homeBannerView;

  private View noticeView;

  private View docManageView;

  private View addressView;

  private View certView;

  private View otherView;

  private View orderManageView;

  private View dualreferralView;

  private View serverLoginView;

  private View phoneCardView;

  private View adviceOrderView;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  public HospitalManageActivity_ViewBinding(HospitalManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalManageActivity_ViewBinding(final HospitalManageActivity target, View source) {
    this.target = target;

    View view;
    // The title bar has no click binding, so it is only found and cast.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // findRequiredView throws if the row is missing, and castView then checks that it is a
    // ZebraLayout. The message names the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.zl_hospital_info, "field 'zlHospitalInfo' and method 'onViewClicked'");
    target.zlHospitalInfo = Utils.castView(view, R.id.zl_hospital_info, "field 'zlHospitalInfo'", ZebraLayout.class);
    hospitalInfoView = view;
    // Passing v lets the single onViewClicked choose by view id; the debouncing listener drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_hospital_guide, "field 'zlHospitalGuide' and method 'onViewClicked'");
    target.zlHospitalGuide = Utils.castView(view, R.id.zl_hospital_guide, "field 'zlHospitalGuide'", ZebraLayout.class);
    hospitalGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_consult_guide, "field 'zlConsultGuide' and method 'onViewClicked'");
    target.zlConsultGuide = Utils.castView(view, R.id.zl_consult_guide, "field 'zlConsultGuide'", ZebraLayout.class);
    consultGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the banner row: find, cast, keep the view, set the forwarding listener.
    view = Utils.findRequiredView(source, R.id.zl_home_banner, "field 'zlHomeBanner' and method 'onViewClicked'");
    target.zlHomeBanner = Utils.castView(view, R.id.zl_home_banner, "field 'zlHomeBanner'", ZebraLayout.class);
    homeBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_notice, "field 'zlNotice' and method 'onViewClicked'");
    target.zlNotice = Utils.castView(view, R.id.zl_notice, "field 'zlNotice'", ZebraLayout.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_doc_manage, "field 'zlDocManage' and method 'onViewClicked'");
    target.zlDocManage = Utils.castView(view, R.id.zl_doc_manage, "field 'zlDocManage'", ZebraLayout.class);
    docManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Address row; its click reaches onViewClicked, which opens HospitalLocationActivity.
    view = Utils.findRequiredView(source, R.id.zl_address, "field 'zlAddress' and method 'onViewClicked'");
    target.zlAddress = Utils.castView(view, R.id.zl_address, "field 'zlAddress'", ZebraLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_cert, "field 'zlCert' and method 'onViewClicked'");
    target.zlCert = Utils.castView(view, R.id.zl_cert, "field 'zlCert'", ZebraLayout.class);
    certView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_other, "field 'zlOther' and method 'onViewClicked'");
    target.zlOther = Utils.castView(view, R.id.zl_other, "field 'zlOther'", ZebraLayout.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_order_manage, "field 'zlOrderManage' and method 'onViewClicked'");
    target.zlOrderManage = Utils.castView(view, R.id.zl_order_manage, "field 'zlOrderManage'", ZebraLayout.class);
    orderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Referral row, bound like the others; the switch sends it to ReferralOrderListActivity.
    view = Utils.findRequiredView(source, R.id.zl_dualreferral, "field 'zlDualreferral' and method 'onViewClicked'");
    target.zlDualreferral = Utils.castView(view, R.id.zl_dualreferral, "field 'zlDualreferral'", ZebraLayout.class);
    dualreferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_server_login, "field 'zlServerLogin' and method 'onViewClicked'");
    target.zlServerLogin = Utils.castView(view, R.id.zl_server_login, "field 'zlServerLogin'", ZebraLayout.class);
    serverLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Phone card row; the activity adds the 0x102 type before opening the next screen.
    view = Utils.findRequiredView(source, R.id.zl_phone_card, "field 'zlPhoneCard' and method 'onViewClicked'");
    target.zlPhoneCard = Utils.castView(view, R.id.zl_phone_card, "field 'zlPhoneCard'", ZebraLayout.class);
    phoneCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last row bound. A new row needs its own block like these, a view field, and matching lines
    // in unbind.
    view = Utils.findRequiredView(source, R.id.zl_advice_order, "field 'zlAdviceOrder' and method 'onViewClicked'");
    target.zlAdviceOrder = Utils.castView(view, R.id.zl_advice_order, "field 'zlAdviceOrder'", ZebraLayout.class);
    adviceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the activity's fields, then removes each row's listener. Each anonymous listener holds
   * target, so clearing it drops that reference to the activity.
   */
  @Override
  public void unbind() {
    HospitalManageActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlHospitalInfo = null;
    target.zlHospitalGuide = null;
    target.zlConsultGuide = null;
    target.zlHomeBanner = null;
    target.zlNotice = null;
    target.zlDocManage = null;
    target.zlAddress = null;
    target.zlCert = null;
    target.zlOther = null;
    target.zlOrderManage = null;
    target.zlDualreferral = null;
    target.zlServerLogin = null;
    target.zlPhoneCard = null;
    target.zlAdviceOrder = null;

    // Each row's listener is removed before its view field is nulled, since the field is the only
    // handle this class keeps on that view.
    hospitalInfoView.setOnClickListener(null);
    hospitalInfoView = null;
    hospitalGuideView.setOnClickListener(null);
    hospitalGuideView = null;
    consultGuideView.setOnClickListener(null);
    consultGuideView = null;
    homeBannerView.setOnClickListener(null);
    homeBannerView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    docManageView.setOnClickListener(null);
    docManageView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    certView.setOnClickListener(null);
    certView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    orderManageView.setOnClickListener(null);
    orderManageView = null;
    dualreferralView.setOnClickListener(null);
    dualreferralView = null;
    serverLoginView.setOnClickListener(null);
    serverLoginView = null;
    phoneCardView.setOnClickListener(null);
    phoneCardView = null;
    // Advice row is cleared last, matching the order in which the rows were bound.
    adviceOrderView.setOnClickListener(null);
    adviceOrderView = null;
  }
}
