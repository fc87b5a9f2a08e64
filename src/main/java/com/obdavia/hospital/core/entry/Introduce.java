/*
 * Holds a title and info text, plus an id that is set separately.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Introduce extends BaseSerializable {
    public String more_title;
    public String more_info;

    public String more_id;

    /**
     * Leaves more_id null, so assign it after construction when it is needed.
     */
    public Introduce(String more_title, String more_info) {
        this.more_title = more_title;
        this.more_info = more_info;
    }
}
