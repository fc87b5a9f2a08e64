/*
 * Lets a screen list a user's health records: progress with a message and hiding it, the
 * HealthRecordBean list, and a deletion success carrying an int position.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HealthRecordBean;

import java.util.List;

public interface HealthRecordListView extends ErrorView {

    void showProgress(String msg);

    void hideProgress();

    void getUserHealthRecordListSuccess(List<HealthRecordBean> records);

    void deleteHealthRecordSuccess(int position);
}
