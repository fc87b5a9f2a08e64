/*
 * Serializable holder pairing a label string with an integer item type.
 */
package com.obdavia.hospital.uicore.model;

import com.melvarex.base.BaseSerializable;

public class OptionItem extends BaseSerializable {
    public String itemLabel;
    public int itemType;
}
