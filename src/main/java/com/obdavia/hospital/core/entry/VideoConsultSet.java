/*
 * Serializable settings record with an integer length, a double price, an integer open flag and
 * three free-form string fields.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 视频会诊设置
 */
public class VideoConsultSet extends BaseSerializable {
    private static final long serialVersionUID = -9223071451555172564L;

    public int videoLength;
    public double videoPrice;
    public String free1;
    public String free3;
    public int isOpen;
    public String free2;
}
