/*
 * Wraps one DrugType as an event payload, fixed at construction and exposed read-only.
 */
package com.obdavia.hospital.doctor.eventbus;

import com.obdavia.hospital.core.entry.DrugType;

public class DrugTypeEvent {
    private DrugType drugType;

    public DrugTypeEvent(DrugType drugType) {
        this.drugType = drugType;
    }

    public DrugType getDrugType() {
        return drugType;
    }
}
