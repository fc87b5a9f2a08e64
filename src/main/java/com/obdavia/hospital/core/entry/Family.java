/*
 * One family row with contact, package and order data and an int member count; isCheck is a local
 * flag that starts false.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Family extends BaseSerializable {

    public String trueName;
    public String mobile;
    public String thumbnailIcon;
    public String userName;
    public String isFuRong;
    public int familyCount;
    public String packageName;
    public String order_state;
    public String orderId;
    public String imUserId;
    public String captainDoctorId;

    //自己加的属性
    public boolean isCheck;
}
