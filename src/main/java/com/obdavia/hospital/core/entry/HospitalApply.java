package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 医院入驻申请
 */
public class HospitalApply extends BaseSerializable {
    public String id;
    public String name;
    public String contactPerson;//联系人
    public String adminAccount;//后台管理账号
    /**
     * Field names, including adress, are used exactly as they stand.
     */
    public String adress;//医院地址
    public String tel;//联系方式
    public String image;//医院Logo
    public String applyClass;//申请级别
    public String applyRemark;//申请备注
    public String isAudit;//审核状态
    public String applyTime;//申请时间
    public String area;//所在区域
    /**
     * Coordinates are Strings here, unlike Info, which stores them as doubles.
     */
    public String uploadLongitude;//当前经纬度
    public String uploadLatitude;//当前经纬度
    public String uploadAddress;//当前地址
    /**
     * The two ID card images are stored as separate Strings, one per side.
     */
    public String IDCardAddress1;//身份证前照
    public String IDCardAddress2;//身份证后照
    public String businessLicense;//营业执照
    public String licenceImage;//允许跨地区执业资质材料
}
