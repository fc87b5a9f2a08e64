package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 联盟  医院列表的 对象
 *
 */
public class UnionHospitalItemBean extends BaseSerializable {

    public String hospitalName;//医院名称
    public String hospitalId;
    /**
     * level is an int from 1 to 3. The referral counts below are strings.
     */
    public int level;//级别 1 2 3

    /**
     * parentsHospitalIdId keeps its name as written.
     */
    public String parentsHospitalIdId;//上级医院ID
    public String referralIn;//转诊 转入的病历数量
    public String referralOut;//转诊 转出的 病历数量
}
