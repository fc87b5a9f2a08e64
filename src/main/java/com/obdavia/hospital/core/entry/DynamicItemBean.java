package com.obdavia.hospital.core.entry;

/**
 * 动态数据ItemBean
 */
public class DynamicItemBean<T> {

    /**
     * type : 1
     * bean : {"widgetName":"首页综合"}
     */

    public int type;
    /**
     * bean is generic, so the holder picks its type; type is a plain int.
     */
    public T bean;
}
