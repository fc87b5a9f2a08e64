/*
 * Holds a DXcoin balance as a plain int.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 我的DX币
 */
public class MyDXcoin extends BaseSerializable {
    public int DXcoin;
}
