/*
 * Lets a screen check a referral order: progress with a message, hiding it, and success.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;

public interface ReferralOrderAudityView extends ErrorView {

    void showProgress(String msg);

    void hideProgress();

    void checkReferralSuccess();
}
