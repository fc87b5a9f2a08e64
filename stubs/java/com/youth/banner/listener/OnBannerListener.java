/*
 * Stand-in for youth Banner 1.x's OnBannerListener (com.youth.banner, an SDK that no registry serves): told the
 * 0-based position of the banner element that was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
