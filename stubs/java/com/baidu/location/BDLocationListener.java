/*
 * Stand-in for Baidu location's BDLocationListener (com.baidu.location, an SDK that no registry serves): told of
 * each location fix.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
