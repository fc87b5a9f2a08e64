/*
 * Lets a screen list slides: loading, the SlideShow list, an error text, and onSlideDeleted
 * carrying an int position.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.SlideShow;

import java.util.List;

public interface SlideShowListView extends ErrorView {

    void showLoadingState();

    void showSlides(List<SlideShow> slides);

    void showSlideError(String error);

    void onSlideDeleted(int position);
}
