/*
 * Adds one callback to ErrorView that delivers a ShareUrl.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.ShareUrl;

public interface ShareUrlView extends ErrorView {

    void showShareUrl(ShareUrl shareUrl);
}
