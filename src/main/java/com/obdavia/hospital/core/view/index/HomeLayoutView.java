/*
 * Callbacks for the configurable home layout: a message, a loading pair, a refresh request, the
 * layout widget description and a list of images.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LayOutWidget;

import java.util.List;

public interface HomeLayoutView extends ErrorView {

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void refresh();

    void showLayoutWidget(LayOutWidget layoutWidget);

    void showImages(List<Image> images);
}
