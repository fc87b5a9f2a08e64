/*
 * A drug category with a name; hospitalId and id start as empty strings, not null, and the
 * constructor clears the selection flag.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class DrugType extends BaseSerializable {

    public boolean isSelcted;
    public String name;
    public String hospitalId = "";
    public String id = "";

    public DrugType(String name) {
        this.name = name;
        this.isSelcted = false;
    }

}
