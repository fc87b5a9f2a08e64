/*
 * Beyond ErrorView, declares one callback delivering a single MedicalRecord for a referral.
 */
package com.obdavia.hospital.core.view.hospitalUnion;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.MedicalRecord;

public interface ReferralMedicalRecordsView extends ErrorView {

    void getMedicalRecordSuccess(MedicalRecord record);
}
