/*
 * Details of one service record: type, address, time, id, patient name, age and sex, descriptions,
 * tool flag, package name and images.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class UserServiceInfo extends BaseSerializable {

	private static final long serialVersionUID = -6190219879187094244L;
	public String serviceType;
	public String address;
	public String serviceTime;
	public String serviceId;
	public String patientName;
	public String age;
	public String sex;
	public String descriptions;
	public String isTool;
	public String comboName;
	public List<Image> imageList;
}
