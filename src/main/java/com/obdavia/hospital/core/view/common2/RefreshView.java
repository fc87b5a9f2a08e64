/*
 * A single refresh request, declared on top of the inherited ErrorView contract.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;

public interface RefreshView extends ErrorView {

    void refresh();
}
