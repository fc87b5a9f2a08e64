package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * //运动实体
 */
public class Health extends BaseSerializable {
    public String age;  //年龄
    public String gender; // 性别
    public String hc; //臀围(cm)
    public String heart_rate; //静息心跳
    public String height; //身高 (cm)
    /**
     * The only double here; the other measures are Strings and type is an int.
     */
    public double met; //代谢当量
    public String sport;//运动类型
    public String time;//推荐运动时间 (分)
    public int type; //类型
    public String wc;//腰围(cm)
    public String weight;  //体重 (kg)
}
