/*
 * Callbacks for a consultation list screen: a loading indicator pair, and separate calls to show a
 * first list or append more items.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Consultation;

import java.util.List;

public interface ConsultationView extends ErrorView {

    void showLoading();

    void hideLoading();

    void showConsultations(List<Consultation> consultations);

    void appendConsultations(List<Consultation> consultations);
}
