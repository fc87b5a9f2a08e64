/*
 * One health measurement record: type code, time, value, duration, an int state and high and low
 * pressure values.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class StepBean extends BaseSerializable{
     public String recordType; //数值类型
     public String recordTime; //记录时间（int,unix时间戳）
     public String realValue;  //实测数值 单位:心率/步数/里程
    /*1:运动量,2:血压,3:尿酸,4:尿糖,
    5:尿常规指标,6:血糖,7:身高,8:体重,9:体温   10=体脂率  可增加*/
     public String recordId;
     public String timeDuration;
     public int valueState;
     public String highPressure;
     public String lowPressure;

     /**
      * dateTime and realValueWithUnit sit beside recordTime and realValue as separate strings;
      * nothing here derives one from the other.
      */
     public String dateTime;
     public String realValueWithUnit;
}
