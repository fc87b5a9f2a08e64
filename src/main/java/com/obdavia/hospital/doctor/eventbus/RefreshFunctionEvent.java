/*
 * Serializable holder with one public FunctionBean field, which stays null until a caller assigns
 * it.
 */
package com.obdavia.hospital.doctor.eventbus;

import com.obdavia.hospital.core.entry.FunctionBean;
import com.melvarex.base.BaseSerializable;

public class RefreshFunctionEvent extends BaseSerializable {
    public FunctionBean moreFunctionBean;
}
