/*
 * Holds a single url string and nothing else.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class MangoAddress extends BaseSerializable {
    private static final long serialVersionUID = -749949836804269855L;
    public String url;
}
