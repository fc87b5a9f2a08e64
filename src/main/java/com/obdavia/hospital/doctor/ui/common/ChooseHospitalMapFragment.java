/*
 * Shows a map centred on the device's position and marks nearby hospitals on it for the user to
 * pick. initMap sets up the map and a location client whose LocationListener, on the first fix
 * after each resume, recentres the map and asks HospitalMapPresenter for nearby hospitals. Panning
 * so that the centre ends more than searchRadius from the current position asks again, for the new
 * centre. The presenter answers through showLocations, and addHospitalMarkers draws a labelled
 * marker for each on-screen result not yet marked. Confirming a tapped marker opens
 * EditBasicInfoActivity with a Hospital built from that marker's location.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.core.entry.HospitalLocation;
import com.obdavia.hospital.core.presenter.common.HospitalMapPresenter;
import com.obdavia.hospital.core.view.common.HospitalLocationView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.melvarex.base.util.Logger;
import com.melvarex.base.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;

//选择新医院（地图）
public class ChooseHospitalMapFragment extends BaseFragment implements HospitalLocationView {

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.mapview)
    MapView mapview;
    Unbinder unbinder;

    public LocationListener locationListener;//定位的监听器
    private LocationClient locationClient;//定位
    /**
     * Latest fix from the listener; it is null until the first one, and while null every pan
     * triggers a load.
     */
    private LatLng currentLocation;
    /**
     * Set true in initMap and in every onResume and cleared once the first fix is handled, so each
     * resume recentres once; volatile, so a write on one thread is visible to reads on another.
     */
    private volatile boolean firstLocate = true;//是否首次定位

    private BaiduMap baiduMap;
    private MyLocationConfiguration.LocationMode locationMode =  MyLocationConfiguration.LocationMode.NORMAL;
    private HospitalMapPresenter presenter;
    //note 地图中心点与当前定位坐标的距离超过searchRadius时，再次向服务器请求获取坐标
    private double searchRadius =3000.f;
    /**
     * Positions already marked on the map, never cleared here, so a hospital returned by several
     * loads gets one marker, as compared by LatLng.equals.
     */
    private List<LatLng> markedLocations = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_hospital_map_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMap();
    }


    /**
     * Scratch fields reused by addHospitalMarkers for each marker; only the most recent one is
     * held.
     */
    private BitmapDescriptor markerIcon;
    private MarkerOptions markerOptions;
    private Marker marker;
    private View infoWindowView;
    private TextView infoTextView;

    private void initMap() {
        presenter = new HospitalMapPresenter(this);
        firstLocate = true;
        baiduMap = mapview.getMap();
        //设置地图缩放级别
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(16);
        // Zoom level 16 is set once here; the later recentring changes only the centre.
        baiduMap.setMapStatus(mapStatusUpdate);
        //定位初始化
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with GPS on, bd09ll coordinates to match the Baidu map, an address
        // with each fix, and a fix every 1000 ms.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        //设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);
        //设置需要地址信息
        locationClient = new LocationClient(activity);
        // The listener is registered now, and start is only called in onResume, so the first fix
        // reaches it.
        locationListener = new LocationListener();
        locationClient.registerLocationListener(locationListener);
        //注册LocationListener监听器
        locationClient.setLocOption(option);
        //更换自定义定位
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        // Draws the device position with the custom icon and direction shown; NORMAL mode leaves
        // the camera where it is when fixes arrive.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(locationMode, true, bitmap);
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker markerC) {
                // Reads back the HospitalLocation that addHospitalMarkers stored under LOCATION
                // when it added the marker.
                final HospitalLocation location = (HospitalLocation) markerC.getExtraInfo().getSerializable("LOCATION");
                final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setTitleText("提示");
                confirmDialog.setInfoText("确定选择" + location.hospitalName + "?");
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // Only the id and name are carried over to the Hospital passed on.
                        Hospital hospital = new Hospital();
                        hospital.hospitalId = location.hospitalId;
                        hospital.hospitalName = location.hospitalName;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_HOSPITAL",hospital);
                        goTo(EditBasicInfoActivity.class,bundle);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                // Returning true marks the tap as handled.
                return true;
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Distance is measured to the device position, not to the last search centre; e.g.
                // with a fix known, ending a pan 3500 m away loads for the new centre, while 2000
                // m away loads nothing.
                LatLng target = mapStatus.target;
                if (currentLocation!=null) {
                    double distance = DistanceUtil.getDistance(target, currentLocation);
                    Logger.log("distance",""+distance);
                    if (distance > searchRadius) {
                        presenter.loadNearbyHospitals(target);
                    }
                } else {
                    // There is no fix yet, so any pan loads around the new centre.
                    presenter.loadNearbyHospitals(target);
                }
            }
        });

    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLocations(List<HospitalLocation> data) {
        addHospitalMarkers(data);
    }

    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        goTo(SearchHospitalActivity.class);
    }


    //note mark marker
    private void addHospitalMarkers(List<HospitalLocation> locations) {
        //map range
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The visible range is estimated from the display size in pixels, projecting (0,0) as
        // top-left and (width,height) as bottom-right, which treats the map as filling the screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeigth = displayMetrics.heightPixels;
        Point point = new Point();
        point.x = 0;
        point.y = 0;
        LatLng leftTop = baiduMap.getProjection().fromScreenLocation(point);
        point = new Point();
        point.x = screenWidth;
        point.y = screenHeigth;
        LatLng rightBottom = baiduMap.getProjection().fromScreenLocation(point);
        for (HospitalLocation location : locations) {
            final LatLng latLng = new LatLng(ParseUtils.parseDouble(location.latitude), ParseUtils.parseDouble(location.longitude));
            // Keeps only points strictly inside: latitude below the top and above the bottom,
            // longitude between left and right; points on an edge or outside are dropped and can
            // be marked by a later load once in view.
            if (leftTop.latitude > latLng.latitude && latLng.latitude > rightBottom.latitude &&
                    latLng.longitude > leftTop.longitude && latLng.longitude < rightBottom.longitude) {
                if (!markedLocations.contains(latLng)) {
                    Bundle extraInfo = new Bundle();
                    extraInfo.putSerializable("LOCATION", location);
                    // Each marker's icon is a view showing the hospital name, rendered to a
                    // bitmap.
                    infoWindowView = View.inflate(activity, R.layout.view_window_info, null);
                    infoTextView = (TextView) infoWindowView.findViewById(R.id.tv);
                    infoTextView.setText(location.hospitalName);
                    markerIcon = BitmapDescriptorFactory.fromView(infoWindowView);
                    markerOptions = new MarkerOptions().position(latLng).icon(markerIcon).zIndex(9).draggable(true);
                    marker = (Marker) (baiduMap.addOverlay(markerOptions));
                    // This extra info is what the marker click handler reads back.
                    marker.setExtraInfo(extraInfo);
                    markerIcon.recycle();
                    markedLocations.add(latLng);
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume forces a recentre and a load on the next fix.
        firstLocate = true;
        baiduMap.setMyLocationEnabled(true);
        // start is skipped when the client is already running.
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        baiduMap.setMyLocationEnabled(false);
        // Location updates stop here and restart in onResume.
        locationClient.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MapView.setMapCustomEnable(false);
        mapview.onDestroy();
        // With mapview set to null, location callbacks that arrive after destruction fail the
        // listener's null check and are ignored.
        mapview = null;
        if (presenter != null){
            presenter.onDestroy();
        }
    }

    //note 定位 初始时定位到当前位置不更新
    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Every fix updates the location layer and currentLocation; only the first one after
            // firstLocate is set recentres the map and loads.
            if (bdLocation != null && mapview != null) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        //设置定位数据的精度信息
                        .direction(0)//方向信息，顺时针0-360
                        .latitude(bdLocation.getLatitude())//纬度
                        .longitude(bdLocation.getLongitude())//经度
                        .build();
                baiduMap.setMyLocationData(locData);
                currentLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                if (firstLocate) {
                    //未获取到经纬度时提示打开定位权限
                    if (currentLocation.latitude == Double.MIN_VALUE || currentLocation.longitude == Double.MIN_VALUE) {
                        // A fix with Double.MIN_VALUE in either coordinate counts as having no
                        // position; the dialog's confirm opens this app's system details settings
                        // page.
                        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                        confirmDialog.setTitleText("提示");
                        confirmDialog.setInfoText("检测到您尚未允许定位权限无法定位,请手动打开权限后重新定位");
                        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                    // The recentre and load below also run when the coordinates were
                    // Double.MIN_VALUE.
                    firstLocate = false;
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(currentLocation);
                    baiduMap.animateMapStatus(mapStatusUpdate);
                    // Results for the area around the fix come back through showLocations.
                    presenter.loadNearbyHospitals(currentLocation);
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

}
