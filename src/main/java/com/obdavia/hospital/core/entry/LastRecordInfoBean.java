/*
 * Holds the latest blood pressure and blood sugar readings, each in its own nested class.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 最新数据
 */
public class LastRecordInfoBean extends BaseSerializable {
    public BloodPressureInfoBean bloodPressureInfo;
    public BloodSugarInfoBean bloodSugarInfo;

    /**
     * The value and its state are strings, while the time is a long.
     */
    public static class BloodSugarInfoBean {
        public long lastTime;
        public String lastValue;
        public String valueState;
    }

    /**
     * High and low pressure are stored as separate strings and share one time.
     */
    public static class BloodPressureInfoBean {
        public String valueState;
        public String lastHighPressure;
        public String lastLowPressure;
        public long lastTime;
    }
}
