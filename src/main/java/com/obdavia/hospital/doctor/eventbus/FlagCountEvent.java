/*
 * Pairs a boolean flag with an int count; both fields stay publicly mutable.
 */
package com.obdavia.hospital.doctor.eventbus;

public class FlagCountEvent {

    public boolean flag;
    public int count;

    public FlagCountEvent(boolean flag, int count) {
        this.flag = flag;
        this.count = count;
    }
}
