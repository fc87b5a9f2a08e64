/*
 * A medication reminder: drug name, start and end times as longs, an int daily flag and custom
 * text.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class PharmacyRemind extends BaseSerializable {

	public String drugName;
	public long startTime;
	public long endTime;
	public int isEveryDay;
	public String withdrawalTime;
	public String custom;
	private static final long serialVersionUID = 6896795364469422307L;
	
}
