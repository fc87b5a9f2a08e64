/*
 * Summary row for one health record: the member's name, age, gender and relation, the record id,
 * the creation time, and doctor update and view flags kept as strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class HealthRecordBean extends BaseSerializable {
    private static final long serialVersionUID = -4532487667093640082L;
    public String age;
    public String relation;//成员关系
    public String gender;
    public String name;
    public String userHealthRecordsId;
    public String creatTime;
    public String isDoctorUpdate;//医生是否修改过
    public String isDoctorView;//医生是否查看过
}
