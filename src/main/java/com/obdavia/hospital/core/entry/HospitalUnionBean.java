/*
 * Holds a union's id, name and introduction, with its creation time both as a long and as text.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class HospitalUnionBean extends BaseSerializable {
    public String introduction;
    public String unionId;
    public String unionName;
    public long createTime;
    public String createTimeInfo;//发布时间
}
