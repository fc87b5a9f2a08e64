/*
 * Carries two strings in public fields, set by the constructor and open to change afterwards.
 */
package com.obdavia.hospital.doctor.eventbus;

public class StringPairEvent {
    public String firstValue;
    public String secondValue;

    public StringPairEvent(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
