/*
 * Builds the doctor's "me" page: profile header, consult counts, coin balance, and menu rows that
 * open other screens. It starts from the LoginInfo in cacheUtils and asks DoctorStatusPresenter
 * for the binding status and coin balance. Results come back through the MyDXcoinView callbacks
 * and are written back to the cache. The status field picks the switch row's title, and isManager
 * shows or hides the hospital-management and medicine rows. onHiddenChanged, onResume, showStatus,
 * showLoading and onEvent all apply that rule. EventBus registration spans onCreate to onDestroy,
 * and the presenter is created in onViewCreated before onResume first uses it.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.AppConfigUrlResult;
import com.obdavia.hospital.core.entry.Audit;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyDXcoin;
import com.obdavia.hospital.core.entry.StatusInfo;
import com.obdavia.hospital.core.presenter.index.DoctorStatusPresenter;
import com.obdavia.hospital.core.view.common2.MyDXcoinView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.common.ChooseHospitalActivity;
import com.obdavia.hospital.doctor.ui.hospital_manage.ApplyPhoneCradActivity;
import com.obdavia.hospital.doctor.ui.hospital_manage.HospitalManageActivity;
import com.obdavia.hospital.doctor.ui.index.ShareActivity;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.melvarex.base.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements MyDXcoinView {
    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.head_linear)
    LinearLayout headLinear;
    @BindView(R.id.zl_scan)
    ZebraLayout zlScan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_consult_count)
    TextView tvConsultCount;
    @BindView(R.id.tv_consult_eva)
    TextView tvConsultEva;
    @BindView(R.id.zl_switch)
    ZebraLayout zlSwitch;
    @BindView(R.id.zl_setting)
    ZebraLayout zlSetting;
    @BindView(R.id.zl_invitation)
    ZebraLayout zlInvitation;
    @BindView(R.id.zl_hospital_management)
    ZebraLayout zlHospitalManagement;
    @BindView(R.id.zl_vaccine)
    ZebraLayout zlVaccine;
    @BindView(R.id.zl_share)
    ZebraLayout zlShare;
    @BindView(R.id.zl_account)
    ZebraLayout zlAccount;
    @BindView(R.id.zl_help)
    ZebraLayout zlHelp;
    @BindView(R.id.dx_coin_linear)
    LinearLayout dxCoinLinear;
    @BindView(R.id.tv_dx_coin)
    TextView tvDxCoin;
    @BindView(R.id.zl_tcm)
    ZebraLayout zlTcm;
    @BindView(R.id.zl_sport)
    ZebraLayout zlSport;
    /**
     * Set in onCreateView and released in onDestroyView, so it exists only while the view
     * hierarchy does.
     */
    Unbinder unbinder;

    /**
     * Created in onViewCreated. Its results return through showStatus, showMyDXcoin and
     * showLoading on this fragment.
     */
    private DoctorStatusPresenter presenter;
    /**
     * Working copy of the cached LoginInfo, re-read in several places; each change to it is saved
     * back with cacheUtils.put so later reads of the cache see it.
     */
    private LoginInfo loginInfo;

    /**
     * Re-read from the cache on each help click rather than once.
     */
    private AppConfigUrlResult appConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists so Audit events reach onEvent for the fragment's whole
        // life; undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_me_layout, container, false);
        // Binding here fills every @BindView field and wires the @OnClick handler; the returned
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes a LoginInfo is already cached; the doctorId read below throws
        // NullPointerException otherwise.
        loginInfo = cacheUtils.get(LoginInfo.class);
        presenter = new DoctorStatusPresenter(this);
        // The answer arrives in showStatus, which updates the cached status and manager flag.
        presenter.loadStatusInfo(loginInfo.doctorId);
    }

    @OnClick({R.id.head_linear, R.id.zl_setting, R.id.zl_invitation, R.id.zl_vaccine, R.id.zl_scan, R.id.dx_coin_linear
            , R.id.zl_hospital_management, R.id.zl_tcm, R.id.zl_account, R.id.zl_sport, R.id.zl_switch
            , R.id.zl_share, R.id.zl_help})
    public void onViewClicked(View view) {
        // Each menu id opens one screen; the scan, account, sport, switch and help rows add extra
        // data or conditions before navigating.
        switch (view.getId()) {
            case R.id.head_linear:
                goTo(PersonInfoActivity.class);
                break;
            case R.id.zl_setting:
                goTo(SettingActivity.class);
                break;
            case R.id.zl_invitation:
                goTo(InvitationActivity.class);
                break;
            case R.id.zl_vaccine:
                goTo(VaccineOrderActivity.class);
                break;
            case R.id.zl_scan:
                Bundle bundle = new Bundle();
                // The same number 257 is also passed to the account screen, under a different key.
                bundle.putInt("FROM_TYPE", 257);
                goTo(QrScanActivity.class, bundle);
                break;
            case R.id.dx_coin_linear:
                goTo(DxCoinActivity.class);
                break;
            case R.id.zl_hospital_management:
                goTo(HospitalManageActivity.class);
                break;
            case R.id.zl_tcm:
                goTo(MedicineBuyingActivity.class);
                break;
            case R.id.zl_account:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("BUNDLE_FROM_TYPE", 257);
                goTo(ApplyPhoneCradActivity.class, bundle1);
                break;
            case R.id.zl_sport:
                // KITKAT is API 19; older devices get a toast instead of the pedometer screen.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    showToast("该功能暂未兼容4.4以下的系统,");
                } else {
                    goTo(PedoMeterActivity.class);
                }
                break;
            case R.id.zl_switch:
                // A null or any value other than "2" takes this branch, because "2".equals(null)
                // is false.
                if (!"2".equals(loginInfo.status)) {
                    //该账号尚未绑定医院
                    goTo(ChooseHospitalActivity.class);
                } else {
                    // Confirming calls loadDoctorStatus; cancelling does nothing.
                    final ConfirmDialog dialog = new ConfirmDialog(activity);
                    dialog.setTitleText("提示");
                    dialog.setInfoText(getResources().getString(R.string.unbind));
                    dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            presenter.loadDoctorStatus(loginInfo.doctorId);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
                break;
            case R.id.zl_share:
                goTo(ShareActivity.class);
                break;
            case R.id.zl_help:
                appConfig = cacheUtils.get(AppConfigUrlResult.class);
                // All three checks must pass; a missing config, help entry or empty service_url
                // makes the click do nothing.
                if (appConfig != null
                        && appConfig.doctorHelpUrl != null
                        && !TextUtils.isEmpty(appConfig.doctorHelpUrl.service_url)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("BUNDLE_TITLE", "帮助文档");
                    bundle3.putBoolean("IS_HIDE_SHARE", false);
                    bundle3.putString("BUNDLE_URL", appConfig.doctorHelpUrl.service_url);
                    bundle3.putBoolean("CAN_BACK", false);
                    goTo(WebActivity.class, bundle3);
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, as when switching tabs, and refreshes
        // from the cache instead of trusting the field.
        if (!hidden) {
            initStatusBar();
            loginInfo = cacheUtils.get(LoginInfo.class);

            if ("2".equals(loginInfo.status)) {
                zlSwitch.setTitle("解绑医院");
            } else {
                zlSwitch.setTitle("切换医院");
            }

            if ("1".equals(loginInfo.isManager)) {
                zlHospitalManagement.setVisibility(View.VISIBLE);
                zlTcm.setVisibility(View.VISIBLE);
            } else {
                zlHospitalManagement.setVisibility(View.GONE);
                zlTcm.setVisibility(View.GONE);
            }

            // The server is asked again only while unbound; for example, status "1" triggers
            // loadStatusInfo, while status "2" does not.
            if (!"2".equals(loginInfo.status)) {
                presenter.loadStatusInfo(loginInfo.doctorId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loginInfo = cacheUtils.get(LoginInfo.class);
        // The null check lets a missing login leave the header as it was, unlike onViewCreated.
        if (loginInfo != null) {
            // With an empty URL the current image stays; otherwise head_portrait02 is shown while
            // loading and on failure.
            if (!TextUtils.isEmpty(loginInfo.thumbnailIcon))
                ImageLoader.load2(activity, loginInfo.thumbnailIcon
                        , R.drawable.head_portrait02, R.drawable.head_portrait02, iv_head);

            // Empty or null strings become "" so setText never gets null.
            tvName.setText(TextUtils.isEmpty(loginInfo.trueName) ? "" : loginInfo.trueName);
            tvDepartment.setText(TextUtils.isEmpty(loginInfo.departmentsName) ? "" : loginInfo.departmentsName);
            tvHospital.setText(TextUtils.isEmpty(loginInfo.hospitalName) ? "" : loginInfo.hospitalName);
            tvConsultCount.setText(TextUtils.isEmpty(loginInfo.countOrder) ? "" : loginInfo.countOrder);
            tvConsultEva.setText(TextUtils.isEmpty(loginInfo.countEvaluation) ? "" : loginInfo.countEvaluation);
            if ("2".equals(loginInfo.status)) {
                zlSwitch.setTitle("解绑医院");
            } else {
                zlSwitch.setTitle("切换医院");
            }
            if ("1".equals(loginInfo.isManager)) {
                zlHospitalManagement.setVisibility(View.VISIBLE);
                zlTcm.setVisibility(View.VISIBLE);
            } else {
                zlHospitalManagement.setVisibility(View.GONE);
                zlTcm.setVisibility(View.GONE);
            }
            // Refreshes the balance on each resume; the value lands in showMyDXcoin.
            presenter.loadCoinBalance(loginInfo.doctorId);
        }
    }

    private void initStatusBar() {
        // Applies only where ImmersionBar reports dark-font support. It gives an accent-coloured
        // bar with light text, white text on Flyme, and content fitted below the bar.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(activity)
                    .transparentStatusBar()
                    .statusBarColor(R.color.colorAccent)
                    .statusBarDarkFont(false)
                    .flymeOSStatusBarFontColor(R.color.colorWhite)
                    .fitsSystemWindows(true)
                    .init();
            Log.e("font", "444");
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showLoading() {
        // Resets the local state to status "1" and manager "0", hides the manager rows, sets the
        // switch title, then saves the result to the cache.
        showToast("解绑成功");
        loginInfo.status = "1";
        loginInfo.isManager = "0";

        zlHospitalManagement.setVisibility(View.GONE);
        zlTcm.setVisibility(View.GONE);
        zlSwitch.setTitle("切换医院");

        cacheUtils.put(loginInfo);
    }

    @Override
    public void showStatus(StatusInfo statusInfo) {
        // The server values replace the cached ones and are saved before the views update; any
        // isManager other than "1" hides the manager rows.
        loginInfo.status = statusInfo.auditStatus;
        loginInfo.isManager = statusInfo.isManager;

        cacheUtils.put(loginInfo);

        if ("1".equals(loginInfo.isManager)) {
            zlHospitalManagement.setVisibility(View.VISIBLE);
            zlTcm.setVisibility(View.VISIBLE);
        } else {
            zlHospitalManagement.setVisibility(View.GONE);
            zlTcm.setVisibility(View.GONE);
        }

        if ("2".equals(loginInfo.status)) {
            zlSwitch.setTitle("解绑医院");
        } else {
            zlSwitch.setTitle("切换医院");
        }
    }

    @Override
    public void showMyDXcoin(MyDXcoin info) {
        // Re-reads the cache first, so only DXCoinTotal changes on the latest cached copy.
        loginInfo = cacheUtils.get(LoginInfo.class);
        // String concatenation turns the balance into text whatever its type.
        tvDxCoin.setText("" + info.DXcoin);
        loginInfo.DXCoinTotal = info.DXcoin;
        cacheUtils.put(loginInfo);
    }

    /**
     * MAIN delivery lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Audit audit) {
        // Type "1001" sets status "2" and "1002" sets "3"; other types leave status unchanged.
        if ("1001".equals(audit.type)) {
            loginInfo.status = "2";
            zlSwitch.setTitle("解绑医院");
        } else if ("1002".equals(audit.type)) {
            loginInfo.status = "3";
            zlSwitch.setTitle("切换医院");
        }

        // Only "1" or "0" change the manager flag and rows; any other value, including null,
        // leaves them as they were.
        if ("1".equals(audit.isManager)) {
            loginInfo.isManager = "1";
            zlHospitalManagement.setVisibility(View.VISIBLE);
            zlTcm.setVisibility(View.VISIBLE);
        } else if ("0".equals(audit.isManager)) {
            loginInfo.isManager = "0";
            zlHospitalManagement.setVisibility(View.GONE);
            zlTcm.setVisibility(View.GONE);
        }

        cacheUtils.put(loginInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after unbind stops a second call, since unbind throws once bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if the view was never created, hence the check.
        if (null != presenter) presenter.onDestroy();
        // Checking registration first avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
