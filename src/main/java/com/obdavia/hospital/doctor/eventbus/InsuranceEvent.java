/*
 * Holds one Insurance as an event payload, given at construction and returned by getInsurance.
 */
package com.obdavia.hospital.doctor.eventbus;

import com.obdavia.hospital.core.entry.Insurance;

public class InsuranceEvent {
    private Insurance insurance;

    public InsuranceEvent(Insurance insurance) {
        this.insurance = insurance;
    }

    public Insurance getInsurance() {
        return insurance;
    }
}
