/*
 * Carries one Position as an event payload, set at construction and read back through its getter.
 */
package com.obdavia.hospital.doctor.eventbus;

import com.obdavia.hospital.core.entry.Position;

public class PositionEvent {
    private Position position;

    public PositionEvent(Position position) {
        this.position = position;
    }

    public Position getPosition() {
        return position;
    }
}
