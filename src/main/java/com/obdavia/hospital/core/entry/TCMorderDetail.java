/*
 * Order detail joining one TcmOrderInfo with its TcmOderBean medicine list and a contact number.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

/**
 * 中医-订单-订单详情-实体类
 */
public class TCMorderDetail extends BaseSerializable {
    public TcmOrderInfo orderInfo;
    public List<TcmOderBean> listMedicine;
    public String chineseMedicineContactNumber;
}
