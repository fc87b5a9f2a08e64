/*
 * Carries only the health records id string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class UserHealthRecordsIdBean extends BaseSerializable{

	private static final long serialVersionUID = 1447140830395208260L;

	/**
	 * userHealthRecordsId : z0GfISaKY
	 */

	public String userHealthRecordsId;


}
