/*
 * Holds a service url and a remark that describes it.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class H5Url extends BaseSerializable {
    public String service_url;
    public String service_remark;
}
