/*
 * Lets a screen show a user's health record id: loading, the UserHealthRecordsIdBean, or an error
 * text.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.UserHealthRecordsIdBean;

public interface UserHealthRecordsIdView extends ErrorView {

    void showLoadingState();

    void showHealthRecordId(UserHealthRecordsIdBean userHealthRecords);

    void showHealthRecordIdError(String error);
}
