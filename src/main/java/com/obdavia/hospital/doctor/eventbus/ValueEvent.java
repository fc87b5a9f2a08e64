/*
 * Holds one string privately; it is set at construction and readable only via getValue.
 */
package com.obdavia.hospital.doctor.eventbus;

public class ValueEvent {
    private String value;

    public ValueEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
