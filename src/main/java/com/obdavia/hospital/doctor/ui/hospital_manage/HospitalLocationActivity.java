/*
 * Shows the device's current position on a Baidu map and lets the user save it as the hospital's
 * location through HospitalLocationPresenter. onCreate prepares the map and a LocationClient whose
 * LocationListener receives a fix about once a second. Each fix updates the latitude, longitude
 * and address fields and the map marker. The first fix also fills the address and coordinate rows
 * and passes the hospital id to presenter.loadLocation; showLocation then shows stored location
 * data and may overwrite those rows. The save button sends the latest fix, and the client runs
 * only between onStart and onStop.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.HospitalLocationInfo;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.hospital_manage.HospitalLocationPresenter;
import com.obdavia.hospital.core.view.hospital_manage.HospitalLocationView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class HospitalLocationActivity extends BaseActivity implements HospitalLocationView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_address)
    ZebraLayout zlAddress;
    @BindView(R.id.zl_location)
    ZebraLayout zlLocation;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.zl_isUpload)
    ZebraLayout zlIsUpload;

    /**
     * Double.MIN_VALUE means no fix has arrived yet; onViewClicked compares both coordinates
     * against it before saving.
     */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    /**
     * Address of the latest fix with the country name removed; it may be null or empty and is sent
     * as is on save.
     */
    private String address;
    private LoginInfo loginInfo;

    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Reset in onCreate and cleared after the first fix, so the rows are filled and the stored
     * location requested once per activity instance. It is volatile so a write from the listener
     * is visible to other threads.
     */
    private volatile boolean firstLocation = true;
    private MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
    public LocationListener locationListener;

    private HospitalLocationPresenter presenter;

    private HospitalLocationInfo locationInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_location);
        ButterKnife.bind(this);

        titleBar.setOnTitleBarListener(this);

        loginInfo = mCacheUtils.getObject(LoginInfo.class);

        presenter = new HospitalLocationPresenter(this);

        firstLocation = true;

        baiduMap = mapview.getMap();

        // Zoom 17 is set before any fix, so the later animateMapStatus calls only pan the map and
        // keep this zoom level.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
        baiduMap.setMapStatus(msu);

        initLocation();
    }

    /**
     * Builds the options and registers the listener but does not start the client; onStart does
     * that. It must run after baiduMap is assigned, because it sets the marker style on the map.
     */
    private void initLocation() {
        // 初始化LocationClientOption对象
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setOpenGps(true);
        // bd09ll asks for Baidu's own latitude/longitude system, the one the map draws in, so a
        // fix can be placed on the map without conversion.
        option.setCoorType("bd09ll");
        // Requests a fix every 1000 ms; the listener runs for each fix, but only the first one
        // recenters the map.
        option.setScanSpan(1000);
        // Needed because the listener reads location.getAddress() on every fix.
        option.setIsNeedAddress(true);

        locationClient = new LocationClient(this);
        locationListener = new LocationListener();
        locationClient.registerLocationListener(locationListener);
        locationClient.setLocOption(option);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        // NORMAL mode leaves the camera alone, so the code moves the map itself; true enables
        // direction, and the icon_gcoding drawable replaces the default marker.
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                locationMode, true, bitmapDescriptor);
        baiduMap.setMyLocationConfiguration(configuration);
    }


    /**
     * Reports upload success with a toast, hides the progress display and closes the screen
     * through finishLayout.
     */
    @Override
    public void showLoadingState() {
        toast("上传成功");
        hideLoadingState();
        finishLayout();
    }

    /**
     * Shows the stored data only when name, latitude and longitude are all non-empty. If any of
     * them is missing, the upload row reads no and the other two rows keep the values from the GPS
     * fix.
     */
    @Override
    public void showLocation(HospitalLocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        if (TextUtils.isEmpty(this.locationInfo.locationName)
            ||TextUtils.isEmpty(this.locationInfo.latitude)
            ||TextUtils.isEmpty(this.locationInfo.longitude)){
            zlIsUpload.setRightInfo("否");
        }else {
            zlAddress.setRightInfo(this.locationInfo.locationName);
            zlIsUpload.setRightInfo("是");
            zlLocation.setRightInfo("经度: " + this.locationInfo.longitude + " 纬度: " + this.locationInfo.latitude);

        }
    }

    @Override
    public void hideLoadingState() {
        hideProg();
    }

    /**
     * Shows the error text through showProg, not as a toast as showError does.
     */
    @Override
    public void showLocationError(String errorInfo) {
        showProg(errorInfo);
    }

    /**
     * Pans to the latest fix and rewrites both rows with live values, which replaces any stored
     * location that showLocation displayed.
     */
    private void moveToLocation() {
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        baiduMap.animateMapStatus(msu);
        zlAddress.setRightInfo(address);
        zlLocation.setRightInfo("经度: " + longitude + " 纬度: " + latitude);
    }

    /**
     * The title bar's right button recenters the map on the device position.
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        moveToLocation();
    }

    /**
     * Saves only after both coordinates differ from the sentinel, passing longitude before
     * latitude. Without a fix, a dialog tells the user location permission seems missing and can
     * open this app's system settings page.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        if (longitude != Double.MIN_VALUE && latitude != Double.MIN_VALUE) {
            presenter.saveLocation(loginInfo.getHospitalId(), address, longitude, latitude,loginInfo.doctorId);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(mContext);
            dialog.setTitleText("提示");
            dialog.setInfoText("检测到您尚未允许定位权限无法定位,请手动打开权限后重新定位");
            dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package URI with this app's name makes the settings screen open this app's
                    // details page.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

                @Override
                public void onCancle() {

                }
            });
        }
    }

    @Override
    public void showError(String errorInfo) {
        toast(errorInfo);
    }

    /**
     * Turns on the map's location layer and starts the client unless it is already running. onStop
     * stops both, so no fixes arrive while the screen is hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();
        baiduMap.setMyLocationEnabled(true);
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        baiduMap.setMyLocationEnabled(false);
        locationClient.stop();
    }

    /**
     * MapView needs the activity's pause, resume and destroy events to manage its rendering.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    /**
     * mapview is nulled after onDestroy, so a fix that arrives later makes the listener return
     * early without touching the destroyed map.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MapView.setMapCustomEnable(false);
        mapview.onDestroy();
        mapview = null;

        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Receives each fix from locationClient and is the only code that writes latitude, longitude
     * and address.
     */
    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mapview == null) {
                return;
            }
            // Direction is fixed at 0, and accuracy takes the fix radius in metres for the
            // marker's accuracy range.
            final MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(0)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            address = location.getAddress().address;
            if (!TextUtils.isEmpty(address)) {
                // Removes every occurrence of the country name, so the row shows a shorter
                // address.
                address = address.replace("中国", "");
            }
            if (firstLocation) {
                // View updates and the presenter call are posted to the main thread. The runnable
                // reads the fields when it runs, so it may show values from a later fix.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        zlAddress.setRightInfo(address);
                        zlLocation.setRightInfo("经度: " + longitude + " 纬度: " + latitude);

                        presenter.loadLocation(loginInfo.hospitalId);
                    }
                });
                // Cleared at once, before the runnable runs, so the next fix one second later
                // cannot post a second load.
                firstLocation = false;
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                baiduMap.animateMapStatus(msu);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

    }

}
