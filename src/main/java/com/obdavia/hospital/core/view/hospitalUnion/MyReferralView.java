/*
 * Lets a screen receive the user's patient referrals through two list callbacks with one
 * signature, getMyReferralSuccess and loadMyReferralSuccess, with a progress indicator that takes
 * a message.
 */
package com.obdavia.hospital.core.view.hospitalUnion;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.PatientReferral;

import java.util.List;

public interface MyReferralView extends ErrorView {

    void getMyReferralSuccess(List<PatientReferral> referrals);

    void loadMyReferralSuccess(List<PatientReferral> referrals);

    void showProgress(String msg);

    void hideProgress();
}
