/*
 * Callback that receives one drug's info, with error reporting inherited from ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.DrugInfo;

public interface DrugInfoView extends ErrorView {

    void showDrugInfo(DrugInfo drugInfo);
}
