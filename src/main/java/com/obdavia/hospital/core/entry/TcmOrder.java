/*
 * One order summary: id, creation time and an int state code.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class TcmOrder extends BaseSerializable {

    public String orderId;
    public String createTime;
    /**
     * 已加入清单    1
     * 待支付        2
     * 已支付        3
     * 已发货        4
     * 已完成        5
     * 已取消        6
     */
    public int orderState;
}
