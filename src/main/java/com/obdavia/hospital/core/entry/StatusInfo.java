package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 全局变量,用户各种状态
 */
public class StatusInfo extends BaseSerializable {

    /**
     * null 没有认证
     * 0=审核中
     * 1=审核通过
     * 2=审核不通过
     * 3=暂时取消审核
     */

    public String auditStatus;
    /**
     * 1 为群主
     * 2 不是群主和管理员
     * 3 为管理员
     */
    public String isManager;
}
