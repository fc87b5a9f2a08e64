/*
 * Lets a screen list consultations: a loading state, the Consult list, or an error text.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Consult;

import java.util.List;

public interface ConsultListView extends ErrorView {

    void showLoadingState();

    void showConsults(List<Consult> consults);

    void showConsultError(String error);
}
