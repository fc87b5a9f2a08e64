/*
 * Links MeFragment's fields and click handler to its layout; ButterKnife.bind(this, v) in
 * MeFragment.onCreateView finds this class by name and builds it. The constructor looks up each id
 * under the given root view and writes the matching field on the fragment. It gives the thirteen
 * clickable views a listener that calls onViewClicked, which branches on the view id. It keeps
 * those clickable views in its own fields so unbind can clear their listeners. unbind then nulls
 * every fragment field it set and works at most once.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so it also marks whether the bindings are
   * still live.
   */
  private MeFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View headLinearView;
  private View zlScanView;
  private View zlSwitchView;
  private View zlSettingView;
  private View zlInvitationView;
  private View zlHospitalManagementView;
  private View zlVaccineView;
  private View zlShareView;
  private View zlAccountView;
  private View zlHelpView;
  private View dxCoinLinearView;
  private View zlTcmView;
  private View zlSportView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view is of another type, so layout and field must match.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    // Clickable views are found first as plain Views, then cast to the field type, so the same
    // reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.head_linear, "field 'headLinear' and method 'onViewClicked'");
    target.headLinear = Utils.castView(view, R.id.head_linear, "field 'headLinear'", LinearLayout.class);
    headLinearView = view;
    // DebouncingOnClickListener drops a second click arriving before the first has finished
    // posting, so rapid taps open one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_scan, "field 'zlScan' and method 'onViewClicked'");
    target.zlScan = Utils.castView(view, R.id.zl_scan, "field 'zlScan'", ZebraLayout.class);
    zlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only text fields get no listener and no entry in the view fields above.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvConsultCount = Utils.findRequiredViewAsType(source, R.id.tv_consult_count, "field 'tvConsultCount'", TextView.class);
    target.tvConsultEva = Utils.findRequiredViewAsType(source, R.id.tv_consult_eva, "field 'tvConsultEva'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zl_switch, "field 'zlSwitch' and method 'onViewClicked'");
    target.zlSwitch = Utils.castView(view, R.id.zl_switch, "field 'zlSwitch'", ZebraLayout.class);
    zlSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_setting, "field 'zlSetting' and method 'onViewClicked'");
    target.zlSetting = Utils.castView(view, R.id.zl_setting, "field 'zlSetting'", ZebraLayout.class);
    zlSettingView = view;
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
    view = Utils.findRequiredView(source, R.id.zl_hospital_management, "field 'zlHospitalManagement' and method 'onViewClicked'");
    target.zlHospitalManagement = Utils.castView(view, R.id.zl_hospital_management, "field 'zlHospitalManagement'", ZebraLayout.class);
    zlHospitalManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_vaccine, "field 'zlVaccine' and method 'onViewClicked'");
    target.zlVaccine = Utils.castView(view, R.id.zl_vaccine, "field 'zlVaccine'", ZebraLayout.class);
    zlVaccineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_share, "field 'zlShare' and method 'onViewClicked'");
    target.zlShare = Utils.castView(view, R.id.zl_share, "field 'zlShare'", ZebraLayout.class);
    zlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_account, "field 'zlAccount' and method 'onViewClicked'");
    target.zlAccount = Utils.castView(view, R.id.zl_account, "field 'zlAccount'", ZebraLayout.class);
    zlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_help, "field 'zlHelp' and method 'onViewClicked'");
    target.zlHelp = Utils.castView(view, R.id.zl_help, "field 'zlHelp'", ZebraLayout.class);
    zlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dx_coin_linear, "field 'dxCoinLinear' and method 'onViewClicked'");
    target.dxCoinLinear = Utils.castView(view, R.id.dx_coin_linear, "field 'dxCoinLinear'", LinearLayout.class);
    dxCoinLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvDxCoin is written by showMyDXcoin and needs no click handling.
    target.tvDxCoin = Utils.findRequiredViewAsType(source, R.id.tv_dx_coin, "field 'tvDxCoin'", TextView.class);
    // Clicking zlTcm also goes through onViewClicked, which opens MedicineBuyingActivity.
    view = Utils.findRequiredView(source, R.id.zl_tcm, "field 'zlTcm' and method 'onViewClicked'");
    target.zlTcm = Utils.castView(view, R.id.zl_tcm, "field 'zlTcm'", ZebraLayout.class);
    zlTcmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the thirteen clickable views, matching the thirteen ids listed in the fragment's
    // @OnClick annotation.
    view = Utils.findRequiredView(source, R.id.zl_sport, "field 'zlSport' and method 'onViewClicked'");
    target.zlSport = Utils.castView(view, R.id.zl_sport, "field 'zlSport'", ZebraLayout.class);
    zlSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second call finds target already null and throws, which is why MeFragment nulls its
    // unbinder after calling this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step throws.
    this.target = null;

    // All twenty bound fields are nulled, so any fragment code touching a view after onDestroyView
    // gets a NullPointerException.
    target.iv_head = null;
    target.headLinear = null;
    target.zlScan = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvHospital = null;
    target.tvConsultCount = null;
    target.tvConsultEva = null;
    target.zlSwitch = null;
    target.zlSetting = null;
    target.zlInvitation = null;
    target.zlHospitalManagement = null;
    target.zlVaccine = null;
    target.zlShare = null;
    target.zlAccount = null;
    target.zlHelp = null;
    target.dxCoinLinear = null;
    target.tvDxCoin = null;
    target.zlTcm = null;
    target.zlSport = null;

    // Removing each listener ends the view's reference back to the fragment through the anonymous
    // listener.
    headLinearView.setOnClickListener(null);
    headLinearView = null;
    zlScanView.setOnClickListener(null);
    zlScanView = null;
    zlSwitchView.setOnClickListener(null);
    zlSwitchView = null;
    zlSettingView.setOnClickListener(null);
    zlSettingView = null;
    zlInvitationView.setOnClickListener(null);
    zlInvitationView = null;
    zlHospitalManagementView.setOnClickListener(null);
    zlHospitalManagementView = null;
    zlVaccineView.setOnClickListener(null);
    zlVaccineView = null;
    zlShareView.setOnClickListener(null);
    zlShareView = null;
    zlAccountView.setOnClickListener(null);
    zlAccountView = null;
    zlHelpView.setOnClickListener(null);
    zlHelpView = null;
    dxCoinLinearView.setOnClickListener(null);
    dxCoinLinearView = null;
    zlTcmView.setOnClickListener(null);
    zlTcmView = null;
    // Clearing the held reference too leaves this object holding no views.
    zlSportView.setOnClickListener(null);
    zlSportView = null;
  }
}
