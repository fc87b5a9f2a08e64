/*
 * Three string fields for registration: an encrypted value, an identifying value and the register
 * key.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class RegisterKeyBean extends BaseSerializable {
	private static final long serialVersionUID = 2270470507949552420L;

	public String encrypted;
	public String identifying;
	public String registerKey;
}
