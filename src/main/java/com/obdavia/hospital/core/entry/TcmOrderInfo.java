package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class TcmOrderInfo extends BaseSerializable {

    public String orderId;//	订单ID
    public String doctorId;//	医生ID
    public String address;//	用户地址
    public String createTime;//	订单创建时间
    public String phoneNum;//用户电话
    /**
     * orderPrice is the total and orderRealPrice the amount paid, so the two may differ.
     */
    public double orderPrice;//	订单总额
    public double orderRealPrice;//订单实付
    public int orderState;//	中药订单状态  暂时有：6(已取消)，2（待支付），4（已发货）
}
