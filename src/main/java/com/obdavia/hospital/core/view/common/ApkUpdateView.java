/*
 * showApkUpdate and showForceUpdate both receive an ApkUpdate, and the implementer decides how
 * each case is presented.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.ApkUpdate;

public interface ApkUpdateView extends ErrorView {
    void showApkUpdate(ApkUpdate update);

    void showForceUpdate(ApkUpdate update);
}
