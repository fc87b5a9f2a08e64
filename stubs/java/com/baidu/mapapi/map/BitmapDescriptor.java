/*
 * Stand-in for Baidu map's BitmapDescriptor (com.baidu.mapapi, an SDK that no registry serves): an icon for the
 * map, from a resource or a drawn view.
 */
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {

    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /** Lets go of the icon. What was made from it (a marker) keeps its own. */
    public void recycle() {
        bitmap = null;
    }

    BitmapDescriptor copy() {
        return new BitmapDescriptor(bitmap, resId);
    }

    Drawable toDrawable(Resources res) {
        if (bitmap != null) {
            return new BitmapDrawable(res, bitmap);
        }
        return resId != 0 ? res.getDrawable(resId, null) : null;
    }
}
