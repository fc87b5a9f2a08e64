/*
 * Holds the basic personal fields for a health record as strings: relation, nationality, name,
 * gender, age and phone.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class HealthRecordNeedBean extends BaseSerializable {
    private static final long serialVersionUID = -6652196335770227850L;
    public String relation;//关系
    public String nativePlace;//国籍
    public String name;//姓名
    public String gender;//性别
    public String age;//年龄
    public String tel;//电话
}
