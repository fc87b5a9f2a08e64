/*
 * One referral of a patient between two hospitals, with patient details, referral time and state,
 * all as strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class PatientReferral extends BaseSerializable{

	public String referralId;
	public String userId;
	public String toHospitalId;
	public String patientName;
	public String patientMobile;
	public String patientSex;
	public String patientAge;
	public String referralTime;
	public String referralState;
	/**
	 * Pairs with toHospitalId to give the two ends of the referral.
	 */
	public String fromHospitalId;
	public String hospitalName;
	public String createTime;

}
