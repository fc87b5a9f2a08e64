/*
 * Holds a hospital's id and name; LoginInfo falls back to these when its own hospital fields are
 * empty.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Hospital extends BaseSerializable {
    private static final long serialVersionUID = -5289834943988023480L;
    public String hospitalId;
    public String hospitalName;
}
