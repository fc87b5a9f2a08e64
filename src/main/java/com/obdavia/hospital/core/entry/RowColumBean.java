/*
 * Column and row span values, both kept as strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class RowColumBean extends BaseSerializable {
    public String colspan;
    public String rowspan;
}
