/*
 * Plain holder of two strings and a TakeTime list. Unlike its neighbours it does not extend
 * BaseSerializable, and all three fields are assigned by its only constructor but stay public and
 * reassignable.
 */
package com.obdavia.hospital.core.entry;

import java.util.List;

public class WithdrawalTime {
    public String takeInfo;
    public String takeTime;
    public List<TakeTime> listwithdrawalTime;

    public WithdrawalTime(String takeInfo, String takeTime, List<TakeTime> listwithdrawalTime) {
        this.takeInfo = takeInfo;
        this.takeTime = takeTime;
        this.listwithdrawalTime = listwithdrawalTime;
    }
}
