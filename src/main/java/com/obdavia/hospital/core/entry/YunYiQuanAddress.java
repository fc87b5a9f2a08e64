/*
 * Serializable wrapper around a single url string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class YunYiQuanAddress extends BaseSerializable {

    private static final long serialVersionUID = 7877457173851862891L;

    public String url;
}
