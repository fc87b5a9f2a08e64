/*
 * Serializable group record pairing an id, a name and a description with the list of Widget
 * entries it contains.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class WidgetGroup extends BaseSerializable {

    public String groupId;
    public String groupName;
    public String groupDesc;
    public List<Widget> listWidget;
}
