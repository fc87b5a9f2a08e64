/*
 * Holds one heart rate record with its id, time, name, state, check time and a flag for showing
 * delete in the UI.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class HeartRateHistory extends BaseSerializable {
    public String heartRateId;//HeartRateId
    public String createTime;//记录时间
    public int heartRate;//心率
    public String trueName;//用户姓名
    public String remark;
    public int heartRateState;//状态
    public int checkTime;//检测时间
    public boolean isShowDel;

    /**
     * Sets only the rate; all other fields keep their defaults, so isShowDel starts false.
     */
    public HeartRateHistory(int heartRate) {
        this.heartRate = heartRate;
    }
}
