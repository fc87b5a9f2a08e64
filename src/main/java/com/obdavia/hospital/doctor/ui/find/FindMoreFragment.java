/*
 * Shows a grid of tiles, and every tile click goes through one handler that switches on the view
 * id. Depending on the tile, the handler opens a web page, a native screen, or a link-list screen.
 * The two web tiles read the cached app config again at click time and do nothing when their URL
 * is missing. The view fields and click routing are bound in onCreateView, so clicks only arrive
 * after that call.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.AppConfigUrlResult;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.dynamic.MoreOutLinkActivity;
import com.obdavia.hospital.doctor.ui.healthcheck.healthTools.HealthToolsActivity;
import com.obdavia.hospital.doctor.ui.healthcheck.heartrate.HealthMonitoringActivity;
import com.obdavia.hospital.doctor.ui.me.QrScanActivity;
import com.obdavia.hospital.doctor.ui.me.VaccineOrderActivity;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class FindMoreFragment extends BaseFragment {
    /**
     * Holds what ButterKnife.bind returned; calling unbind on it clears the tile fields and their
     * click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.zl_hospital)
    ZebraLayout zlHospital;
    @BindView(R.id.zl_health_check)
    ZebraLayout zlHealthCheck;
    @BindView(R.id.zl_college)
    ZebraLayout zlCollege;
    @BindView(R.id.zl_vaccine)
    ZebraLayout zlVaccine;
    @BindView(R.id.zl_health_tool)
    ZebraLayout zlHealthTool;
    @BindView(R.id.zl_scan)
    ZebraLayout zlScan;
    @BindView(R.id.zl_reg)
    ZebraLayout zlReg;
    /**
     * Loaded when the view is created and replaced on each web-tile click, so a config cached
     * after view creation is still picked up.
     */
    private AppConfigUrlResult appConfig;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_more, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // May be null when nothing is cached yet; the click cases check for null before using it.
        appConfig = cacheUtils.getObject(AppConfigUrlResult.class);
    }

    /**
     * A tile whose id is missing from this list, or that has no case below, gets no click
     * handling.
     */
    @OnClick({R.id.zl_hospital, R.id.zl_health_check, R.id.zl_college, R.id.zl_vaccine, R.id.zl_health_tool, R.id.zl_scan, R.id.zl_reg})
    public void onViewClicked(View view) {
        // Stays null for tiles that open a screen with no extras.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.zl_hospital:
                appConfig = cacheUtils.getObject(AppConfigUrlResult.class);
                // The config, its hospitalSetUrl entry and a non-empty service_url must all be
                // present; if any check fails the click does nothing and shows no message.
                if (appConfig != null && appConfig.hospitalSetUrl != null && !TextUtils.isEmpty(appConfig.hospitalSetUrl.service_url)) {
                    bundle = new Bundle();
                    bundle.putString("BUNDLE_TITLE", "医院大全");
                    bundle.putString("BUNDLE_URL", appConfig.hospitalSetUrl.service_url);
                    // Only the hospital tile sets IS_HIDE_SHARE; the college tile leaves it out,
                    // so WebActivity gets no value for that key.
                    bundle.putBoolean("IS_HIDE_SHARE", true);
                    goTo(WebActivity.class, bundle);
                }
                break;
            case R.id.zl_college:
                appConfig = cacheUtils.getObject(AppConfigUrlResult.class);
                if (appConfig != null && appConfig.schoolUrl != null && !TextUtils.isEmpty(appConfig.schoolUrl.service_url)) {
                    bundle = new Bundle();
                    bundle.putString("BUNDLE_TITLE", "云医学院");
                    bundle.putString("BUNDLE_URL", appConfig.schoolUrl.service_url);
                    goTo(WebActivity.class, bundle);
                }
                break;
            case R.id.zl_health_check:
                goTo(HealthMonitoringActivity.class);
                break;
            case R.id.zl_health_tool:
                goTo(HealthToolsActivity.class);
                break;
            case R.id.zl_scan:
                bundle = new Bundle();
                // The scanner screen receives the fixed FROM_TYPE value 257.
                bundle.putInt("FROM_TYPE", 257);
                goTo(QrScanActivity.class, bundle);
                break;
            // This tile asks the configured server's link list, not app config. Its keys are
            // lower-case "url" and "title", not the BUNDLE_ keys used for WebActivity.
            case R.id.zl_reg:
                bundle = new Bundle();
                // The value is a path with a link_type=1 query string, not a full URL.
                bundle.putString("url", "doctorUser/listExternaLink/v1?link_type=1");
                bundle.putString("title", "全国挂号");
                goTo(MoreOutLinkActivity.class, bundle);
                break;
            case R.id.zl_vaccine:
                goTo(VaccineOrderActivity.class);
                break;
        }
    }
}
