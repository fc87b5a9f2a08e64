/*
 * Lets a screen show patient information: loading, a PatientInfo, a PatientInfoResult, images
 * paired with an orgImageId string, and two error callbacks, showPatientInfoError and
 * showPatientInfoSaveError, each payload through its own call.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.PatientInfo;
import com.obdavia.hospital.core.entry.PatientInfoResult;

import java.util.List;

public interface PatientInfoView extends ErrorView {

    void showLoadingState();

    void showPatientInfo(PatientInfo info);

    void showPatientInfoResult(PatientInfoResult content);

    void showPatientInfoError(String error);

    void showPatientInfoSaveError(String error);

    void showPatientImages(List<Image> images, String orgImageId);
}
