/*
 * Authentication details of a person: name, relation, IDNumber, address, phone, sex, age, record
 * id and two ID image lists.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class UserAuthenticationInfo extends BaseSerializable {

	public String userName;
	public String relation;
	public String IDNumber;
	public String currentAddress;
	public String phone;
	public String sex;
	public String age;
	public String recordId;
	public List<Image> IDNumberImage1;
	public List<Image> IDNumberImage2;
}
