/*
 * One coin ledger entry: the amount, the balance after it, an int type code, a time and a remark.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 金豆币明细
 */
public class DxCoinDetail extends BaseSerializable {

    /**
     * consumeValue : 10
     * consumeAfterValue : 10
     * consumeType : 4
     * createTime : 2017-08-02 15:25:56
     * remark : 运营测试添加积分
     */

    public String consumeValue;
    public String consumeAfterValue;
    /**
     * consumeType is an int, while both amounts are strings, so parse the amounts before summing.
     */
    public int consumeType;
    public String createTime;
    public String remark;
}
