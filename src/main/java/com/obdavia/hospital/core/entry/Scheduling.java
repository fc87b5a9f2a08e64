/*
 * One schedule entry with early, centre and late slots plus a creation time, all filled by the
 * constructor.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Scheduling extends BaseSerializable {

	private static final long serialVersionUID = -45388346422922210L;

	public String early;
	public String centre;
	public String late;
	public String creatTime;
	/**
	 * All four parameters are strings, so a call with swapped arguments still compiles.
	 */
	public Scheduling(String early,String centre,String late,String creatTime){
		this.early = early;
		this.centre = centre;
		this.late = late;
		this.creatTime = creatTime;
	}
}
