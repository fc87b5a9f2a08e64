package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class ToDoExtraParam extends BaseSerializable {

    /**
     * type : 2
     * orderId : 33333333
     * originator : 张三
     */
    public String orderId;
    /**
     * The type key in the example has no field here.
     */
    public String originator;
}
