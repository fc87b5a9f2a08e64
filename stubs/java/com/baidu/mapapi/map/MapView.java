/*
 * Stand-in for Baidu map's MapView (com.baidu.mapapi, an SDK that no registry serves): there are no map tiles here.
 * The view shows a plain background with the markers and the device's position where the projection puts them;
 * dragging moves the map (the status listener hears of it) and a tap on a marker tells the marker listener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends View {

    private static boolean mapCustomEnable;

    private final BaiduMap map = new BaiduMap(this);
    private float downX;
    private float downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF5, 0xF1, 0xE8));
    }

    /** Custom map styles are not drawn by the stand-in; the setting is only held. */
    public static void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    /** Markers from the lowest zIndex up, so the highest is drawn last and found first. */
    private List<Marker> markers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Integer.compare(a.zIndex, b.zIndex);
            }
        });
        return markers;
    }

    /** Where an icon at a point of the map is drawn: centred above the point. */
    private Rect iconBounds(Drawable icon, LatLng position) {
        Point p = map.getProjection().toScreenLocation(position);
        int w = Math.max(icon.getIntrinsicWidth(), 1);
        int h = Math.max(icon.getIntrinsicHeight(), 1);
        return new Rect(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Marker marker : markers()) {
            Drawable icon = marker.icon.toDrawable(getResources());
            if (icon != null) {
                icon.setBounds(iconBounds(icon, marker.position));
                icon.draw(canvas);
            }
        }
        MyLocationData data = map.myLocationData;
        if (map.myLocationEnabled && data != null && map.myLocationConfiguration != null
                && map.myLocationConfiguration.customMarker != null) {
            Drawable icon = map.myLocationConfiguration.customMarker.toDrawable(getResources());
            if (icon != null) {
                icon.setBounds(iconBounds(icon, new LatLng(data.latitude, data.longitude)));
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                dragging |= Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    Point centre = new Point(getWidth() / 2 - (int) (event.getX() - downX),
                            getHeight() / 2 - (int) (event.getY() - downY));
                    map.changeStatus(new MapStatus(map.getProjection().fromScreenLocation(centre),
                            map.getMapStatus().zoom));
                } else {
                    tapAt((int) event.getX(), (int) event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tapAt(int x, int y) {
        List<Marker> markers = markers();
        Collections.reverse(markers);
        for (Marker marker : markers) {
            Drawable icon = marker.icon.toDrawable(getResources());
            if (icon != null && iconBounds(icon, marker.position).contains(x, y)) {
                if (map.markerClickListener != null) {
                    map.markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
    }
}
