/*
 * One outpatient record: patient details, symptoms, diagnosis and two image lists, keyed by
 * outpatientRecordsId.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class PatientInfo extends BaseSerializable {


	private static final long serialVersionUID = -2039284410798198108L;
	public String gender;
	public String age;
	public String contact;
	public String name;
	public String creatDate;
	public String outpatientRecordsId;
	public String symptoms;
	public String diagnosis;
	/**
	 * Medical images and auxiliary images are kept in separate lists of Image.
	 */
	public List<Image> medicalList;
	public List<Image> auxiliaryList;
}
