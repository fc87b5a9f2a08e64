/*
 * A selectable title with id and name; it implements Serializable directly rather than extending
 * BaseSerializable.
 */
package com.obdavia.hospital.core.entry;

import java.io.Serializable;

public class Position implements Serializable {

    private static final long serialVersionUID = -818867233822421804L;

    public String positionaltitlesId;
    public String positionaltitlesName;
    /**
     * Boxed Boolean that starts null, so unboxing it before it is set throws a
     * NullPointerException.
     */
    public Boolean isSelcted;

    /**
     * Returns the name alone, so printing or concatenation shows the title name; a null name
     * yields null.
     */
    @Override
    public String toString() {
        return positionaltitlesName;
    }
}
