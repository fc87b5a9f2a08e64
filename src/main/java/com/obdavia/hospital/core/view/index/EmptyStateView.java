/*
 * Adds one callback to ErrorView for showing an empty state.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;

public interface EmptyStateView extends ErrorView {

    void showEmptyState();
}
