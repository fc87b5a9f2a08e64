package com.obdavia.hospital.core.entry;

/**
 * 表头上的提醒
 */
public class DynamicTipsBean {

    /**
     * tips : 出售，求购，招工，招聘，出…点击获得详细信息 ...
     */

    public String tips;
}
