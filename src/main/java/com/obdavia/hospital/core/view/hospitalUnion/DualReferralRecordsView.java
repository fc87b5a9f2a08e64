/*
 * Beyond what ErrorView declares, its only callback delivers a list of dual-referral medical
 * records.
 */
package com.obdavia.hospital.core.view.hospitalUnion;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.DualReferralMedicalRecord;

import java.util.List;

public interface DualReferralRecordsView extends ErrorView {

    void getDualReferralMedicalRecordsSuccess(List<DualReferralMedicalRecord> recordList);
}
