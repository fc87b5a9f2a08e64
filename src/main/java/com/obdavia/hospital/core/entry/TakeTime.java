/*
 * One dose entry: action time, dosage and unit, all strings set by the three-argument constructor.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class TakeTime extends BaseSerializable {

	private static final long serialVersionUID = -8411832802002221418L;
	public String actionTime;
	public String dosage;
	public String unitName;

	/**
	 * No no-argument constructor is declared, so every instance needs all three values.
	 */
	public TakeTime(String actionTime, String dosage, String unitName) {
		this.actionTime = actionTime;
		this.dosage = dosage;
		this.unitName = unitName;
	}
}
