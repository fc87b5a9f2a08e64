/*
 * Delivers a Banner list; showError is redeclared from ErrorView, so one implementing method
 * serves both.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Banner;

import java.util.List;

public interface BannerView extends ErrorView {

    void showBanners(List<Banner> banners);

    @Override
    void showError(String message);
}
