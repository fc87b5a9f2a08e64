/*
 * Stand-in for Baidu map's Projection (com.baidu.mapapi, an SDK that no registry serves): turns points of the
 * screen into points of the map and back, from the map's centre and zoom (a flat map, 256 pixels round the world at
 * zoom 0).
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, status.zoom));
    }

    public LatLng fromScreenLocation(Point point) {
        double dpp = degreesPerPixel();
        return new LatLng(status.target.latitude - (point.y - height / 2.0) * dpp,
                status.target.longitude + (point.x - width / 2.0) * dpp);
    }

    public Point toScreenLocation(LatLng latLng) {
        double dpp = degreesPerPixel();
        return new Point((int) Math.round(width / 2.0 + (latLng.longitude - status.target.longitude) / dpp),
                (int) Math.round(height / 2.0 - (latLng.latitude - status.target.latitude) / dpp));
    }
}
