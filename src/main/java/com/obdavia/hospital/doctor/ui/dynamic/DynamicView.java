/*
 * Callbacks for showing a message and ending a loading state.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

public interface DynamicView {
    void showMessage(String msg);

    void hideLoading();
}
