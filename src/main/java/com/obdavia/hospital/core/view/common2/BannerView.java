/*
 * The screen supplies a banner URL string and receives a Banner list, while errors go through the
 * inherited ErrorView contract.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Banner;

import java.util.List;

public interface BannerView extends ErrorView {

    String getBannerUrl();

    void showBanners(List<Banner> banners);

}
