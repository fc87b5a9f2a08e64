/*
 * One outpatient journal record holding patient identity, contact, occupation, consultation and
 * disease details, every field a string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class OutpatientJournal extends BaseSerializable {

	private static final long serialVersionUID = -6400038340221733823L;

	public String id;
	public String name;
	public String gender;
	/**
	 * Age is a string, so any numeric check needs parsing first.
	 */
	public String age;
	public String address;
	public String occupation;
	public String mobile;
	public String consultationDate;
	public String consultationType;
	public String diseaseDate;
	public String diseaseName;


}
