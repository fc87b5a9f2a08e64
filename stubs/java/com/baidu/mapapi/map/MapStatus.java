/*
 * Stand-in for Baidu map's MapStatus (com.baidu.mapapi, an SDK that no registry serves): where the map is centred
 * and how far it is zoomed.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
