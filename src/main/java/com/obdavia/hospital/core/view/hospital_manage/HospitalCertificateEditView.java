/*
 * Declares the same callbacks as HospitalCertificateView plus onCertificateSaved; the two
 * interfaces are unrelated types, so implementing one does not satisfy the other.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Cert;
import com.obdavia.hospital.core.entry.Image;

import java.util.List;

public interface HospitalCertificateEditView extends ErrorView {

    void showLoadingState();

    void showCertificates(List<Cert> certs);

    void showCertificateImages(List<Image> images, String orgImageId);

    void showCertError(String error);

    void showCertificateSaveError(String error);

    void onCertificateSaved();

}
