/*
 * Holds a hospital's phone number and address as two public string fields.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class MyHospitalInfo extends BaseSerializable{
	public String phoneNum;
	public String address;
}
