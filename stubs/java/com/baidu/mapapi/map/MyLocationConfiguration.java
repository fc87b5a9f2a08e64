/*
 * Stand-in for Baidu map's MyLocationConfiguration (com.baidu.mapapi, an SDK that no registry serves): how the
 * device's own position is shown.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker == null ? null : customMarker.copy();
    }

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
