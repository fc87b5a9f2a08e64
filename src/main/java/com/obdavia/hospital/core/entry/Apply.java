/*
 * Form data sent when applying for certification; the comment above applyClass explains what
 * several fields mean.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 认证的文件
 */

public class Apply extends BaseSerializable {
    /**
     * applyClass : 药店所属机构分类
     * applyRemark : 提交的备注
     * applyId: 认证的id,用于驳回时修改,非驳回不传
     * name : 药店名称
     * uploadAddress : 定位地址
     */
    public String applyClass;
    public String applyRemark;
    /**
     * applyType is an int while every id in this class is a string, so callers set a number here.
     */
    public int applyType;
    public String applyId;
    public String businessLicense;
    public String tel;
    public String adress;
    public String contactPerson;
    public String name;
    /**
     * The coordinates are primitive doubles, so unset values read as 0.0 rather than null.
     */
    public double uploadLongitude;
    public double uploadLatitude;
    public String IDCardAddress1;
    public String IDCardAddress2;
    public String uploadAddress;
}
