/*
 * Stand-in for Baidu map's OverlayOptions (com.baidu.mapapi, an SDK that no registry serves): what an overlay is
 * made from.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
