/*
 * Plain serializable record of one vaccination booking. It holds the vaccination and birthday
 * values as longs and keeps every other field, ids and state included, as a string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class VaccineOrder extends BaseSerializable {

    public String reservation_id;
    public String reservation_state;
    public String vaccine_name;
    public String vaccine_id;
    public long vaccination_date;
    public String hoapitalName;
    public String hospitalId;
    public String baby_sex;
    public String baby_name;
    public String mobile;
    public long baby_birthday;
    public String baby_id;
    public String imageUrl;
}
