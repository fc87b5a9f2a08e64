/*
 * Stand-in for Baidu map's BaiduMap (com.baidu.mapapi, an SDK that no registry serves): the state of one map view,
 * its centre and zoom, its markers and the device's position, with the listeners that are told of changes and of
 * taps on markers. A change of status tells the status listener at once.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView mapView;
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12);
    final List<Overlay> overlays = new ArrayList<>();
    MyLocationConfiguration myLocationConfiguration;
    MyLocationData myLocationData;
    boolean myLocationEnabled;
    OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status));
    }

    /** The stand-in moves at once; the listener is told as for a finished animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status));
    }

    void changeStatus(MapStatus newStatus) {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
        }
        status = newStatus;
        mapView.invalidate();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public Projection getProjection() {
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        if (width == 0 || height == 0) {
            width = mapView.getResources().getDisplayMetrics().widthPixels;
            height = mapView.getResources().getDisplayMetrics().heightPixels;
        }
        return new Projection(status, width, height);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        mapView.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
