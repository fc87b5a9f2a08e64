/*
 * Lets a screen list notices: loading, the ReleasingNotice list, an error text, and
 * onNoticeDeleted carrying an int position.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.ReleasingNotice;

import java.util.List;

public interface ReleasingNoticeListView extends ErrorView {

    void showLoadingState();

    void showNotices(List<ReleasingNotice> orders);

    void showNoticeError(String error);

    void onNoticeDeleted(int position);
}
