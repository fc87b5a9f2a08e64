/*
 * Progress with a message, hiding it, and a success callback for sending rehabilitation.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;

public interface RehabilitationView extends ErrorView {

    void showProgress(String msg);

    void hideProgress();

    void sendRehabilitationSuccess();
}
