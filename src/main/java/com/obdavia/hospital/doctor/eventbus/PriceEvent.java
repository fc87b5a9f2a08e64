/*
 * Carries one Price as an event payload, given to the constructor and read via getPrice.
 */
package com.obdavia.hospital.doctor.eventbus;

import com.obdavia.hospital.core.entry.Price;

public class PriceEvent {
    private Price price;

    public PriceEvent(Price price) {
        this.price = price;
    }

    public Price getPrice() {
        return price;
    }
}
