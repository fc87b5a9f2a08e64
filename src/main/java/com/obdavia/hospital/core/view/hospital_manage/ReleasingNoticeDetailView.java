/*
 * Adds one callback to ErrorView that signals a releasing notice was deleted.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;

public interface ReleasingNoticeDetailView extends ErrorView {

    void deleteReleasingNoticeSuccess();
}
