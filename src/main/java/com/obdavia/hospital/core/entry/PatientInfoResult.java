/*
 * Returns only the outpatient record id and does not extend BaseSerializable.
 */
package com.obdavia.hospital.core.entry;

public class PatientInfoResult {

	public String outpatientRecordsId;
}
