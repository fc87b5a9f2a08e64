/*
 * Pairs a cost with an order number, both strings, and the only constructor takes both, so no
 * empty instance exists.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class AdviceOrderResult extends BaseSerializable {
    public String costValue;    //费用
    public String orderNumber; //订单

    public AdviceOrderResult(String costValue, String orderNumber) {
        this.costValue = costValue;
        this.orderNumber = orderNumber;

    }
}
