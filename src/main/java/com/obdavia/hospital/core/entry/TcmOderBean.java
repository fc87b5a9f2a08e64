/*
 * One medicine line in an order: name, two prices as doubles and an int count.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class TcmOderBean extends BaseSerializable {//中医中药单实体类

    /**
     * 中药名称、价格、数量
     */
    public String medicineName;
    public double salePrice;
    public double saleAmountPrice;
    public int medicinalCount;

}
