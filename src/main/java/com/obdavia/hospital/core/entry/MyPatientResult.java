/*
 * Pairs a list of Group objects with a list of Patient members in one result object.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class MyPatientResult extends BaseSerializable{

	private static final long serialVersionUID = -6468372738858996770L;
	public List<Group> groupList;
	public List<Patient> memberList;
}
