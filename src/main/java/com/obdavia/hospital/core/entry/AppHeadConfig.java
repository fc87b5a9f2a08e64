/*
 * Names one header widget and pairs it with a numeric widget id.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class AppHeadConfig extends BaseSerializable {
    public String widgetName;
    public int widgetId;
}
