/*
 * Lets a screen share: loading on and off, the ShareUrl, or an error text.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.ShareUrl;

public interface ShareView extends ErrorView {

    void showLoadingState();

    void showShareError(String error);

    void hideLoadingState();

    void showShareUrl(ShareUrl content);
}
