/*
 * Stand-in for Baidu map's Overlay (com.baidu.mapapi, an SDK that no registry serves): something put on the map,
 * with the extra data the app keeps on it.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    int zIndex;
    private Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
