/*
 * Describes a layout: its name, widget groups, ids, form id, post url and type, and a map of extra
 * parameters with Object values.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;
import java.util.Map;

public class LayOutWidget extends BaseSerializable {
    public String layOutName;
    public List<WidgetGroup> listGroup;
    public String ids;
    public String formId;
    public String postUrl;
    public String postType;
    public Map<String, Object> myParamMap;
}
