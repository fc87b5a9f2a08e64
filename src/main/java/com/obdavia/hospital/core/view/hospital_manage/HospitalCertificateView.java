/*
 * Lets a screen show hospital certificates: loading, the Cert list, images paired with an
 * orgImageId string, and two error callbacks, showCertError and showCertificateSaveError.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Cert;
import com.obdavia.hospital.core.entry.Image;

import java.util.List;

public interface HospitalCertificateView extends ErrorView {

    void showLoadingState();

    void showCertificates(List<Cert> certs);

    void showCertificateImages(List<Image> images, String orgImageId);

    void showCertError(String error);

    void showCertificateSaveError(String error);

}
