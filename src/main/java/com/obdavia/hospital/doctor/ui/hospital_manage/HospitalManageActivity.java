/*
 * Menu screen for hospital administration, where each ZebraLayout row opens another screen.
 * onViewClicked picks the target by the clicked view's id. LoginInfo is read from the cache in
 * onCreate and supplies the hospital id for the two web pages, so those rows need a cached login.
 * Some rows also pass a Bundle with extra values to the screen they open.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.common.DocAdviceListActivity;
import com.obdavia.hospital.doctor.ui.common.ServerLoginInfoActivity;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class HospitalManageActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    /**
     * Read from mCacheUtils in onCreate; only the two web-page cases use it.
     */
    private LoginInfo loginInfo;
    @BindView(R.id.zl_hospital_info)
    ZebraLayout zlHospitalInfo;
    @BindView(R.id.zl_hospital_guide)
    ZebraLayout zlHospitalGuide;
    @BindView(R.id.zl_consult_guide)
    ZebraLayout zlConsultGuide;
    @BindView(R.id.zl_home_banner)
    ZebraLayout zlHomeBanner;
    @BindView(R.id.zl_notice)
    ZebraLayout zlNotice;
    @BindView(R.id.zl_doc_manage)
    ZebraLayout zlDocManage;
    @BindView(R.id.zl_address)
    ZebraLayout zlAddress;
    @BindView(R.id.zl_cert)
    ZebraLayout zlCert;
    @BindView(R.id.zl_other)
    ZebraLayout zlOther;
    @BindView(R.id.zl_order_manage)
    ZebraLayout zlOrderManage;
    @BindView(R.id.zl_dualreferral)
    ZebraLayout zlDualreferral;
    @BindView(R.id.zl_server_login)
    ZebraLayout zlServerLogin;
    @BindView(R.id.zl_phone_card)
    ZebraLayout zlPhoneCard;
    @BindView(R.id.zl_advice_order)
    ZebraLayout zlAdviceOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_manage);
        ButterKnife.bind(this);

        // The activity handles its own title bar events through the listener methods it inherits
        // from BaseActivity.
        titleBar.setOnTitleBarListener(this);

        loginInfo = mCacheUtils.getObject(LoginInfo.class);
    }

    /**
     * Every id in this list maps to one case below. A new row needs both its id here and a case;
     * an id with no case does nothing, and a case whose id is missing here never runs.
     */
    @OnClick({R.id.zl_hospital_info, R.id.zl_hospital_guide, R.id.zl_consult_guide, R.id.zl_home_banner, R.id.zl_notice, R.id.zl_doc_manage, R.id.zl_address, R.id.zl_cert, R.id.zl_other, R.id.zl_order_manage, R.id.zl_dualreferral, R.id.zl_server_login, R.id.zl_phone_card, R.id.zl_advice_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_hospital_info:
                go(HospitalBasicInfoActivity.class);
                break;
            case R.id.zl_hospital_guide:
                // Both guide pages use this URL and differ only in showflag: 3 here, 4 for the
                // consult guide. The title, URL and a flag that hides sharing go to WebActivity
                // under bundle keys.
                String hospitalGuideUrl = "http://portal.clinic.example/a/slideshow/slideshowProfile/mobileForm?hospitalId=" + loginInfo.getHospitalId() + "&showflag=3";
                Bundle hospitalGuideBundle = new Bundle();
                hospitalGuideBundle.putString("BUNDLE_TITLE", "医院介绍");
                hospitalGuideBundle.putString("BUNDLE_URL", hospitalGuideUrl);
                hospitalGuideBundle.putBoolean("IS_HIDE_SHARE", true);
                go(WebActivity.class, hospitalGuideBundle);
                break;
            case R.id.zl_consult_guide:
                // Same URL as the hospital guide, but with showflag=4.
                String consultGuide = "http://portal.clinic.example/a/slideshow/slideshowProfile/mobileForm?hospitalId=" + loginInfo.getHospitalId() + "&showflag=4";
                Bundle consultGuideBundle = new Bundle();
                consultGuideBundle.putString("BUNDLE_TITLE", "就诊指南");
                consultGuideBundle.putString("BUNDLE_URL", consultGuide);
                consultGuideBundle.putBoolean("IS_HIDE_SHARE", true);
                go(WebActivity.class, consultGuideBundle);
                break;
            case R.id.zl_home_banner:
                go(HomeBannerListActivity.class);
                break;
            case R.id.zl_notice:
                go(NoticeManagerActivity.class);
                break;
            case R.id.zl_doc_manage:
                go(DoctorManageListActivity.class);
                break;
            case R.id.zl_cert:
                go(HospitalCertActivity.class);
                break;
            case R.id.zl_other:
                go(OtherImgActivity.class);
                break;
            case R.id.zl_order_manage:
                go(OrderManageActivity.class);
                break;
            case R.id.zl_dualreferral:
                go(ReferralOrderListActivity.class);
                break;

            case R.id.zl_advice_order:
                Bundle bundle = new Bundle();
                // Opens the advice list with advice type 1.
                bundle.putInt("BUNDLE_ADVICE_TYPE", 1);
                go(DocAdviceListActivity.class, bundle);
                break;
            case R.id.zl_address:
                go(HospitalLocationActivity.class);
                break;
            case R.id.zl_server_login:
                go(ServerLoginInfoActivity.class);
                break;
            case R.id.zl_phone_card:
                Bundle extra = new Bundle();
                // 0x102 (258 in decimal) is passed as the source type to the phone card
                // application screen.
                int type = 0x102;
                extra.putInt("BUNDLE_FROM_TYPE", type);
                go(ApplyPhoneCradActivity.class, extra);
                break;
        }
    }
}
