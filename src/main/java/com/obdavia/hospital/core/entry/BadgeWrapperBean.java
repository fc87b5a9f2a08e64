/*
 * Maps integer keys to FunctionBean entries; the map starts empty rather than null, so callers can
 * add entries at once.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.HashMap;
import java.util.Map;

public class BadgeWrapperBean extends BaseSerializable {

    public Map<Integer, FunctionBean> functionMap = new HashMap<>();
}
