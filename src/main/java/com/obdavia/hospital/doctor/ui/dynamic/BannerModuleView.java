/*
 * Shows a list of banner entries as an image carousel whose slides load with Glide and open
 * WebActivity when tapped. getContentView inflates the layout and sets up the loader, the click
 * listener and the height. It must run before setDatas or setModuleHeight, because both use the
 * banner field it assigns. setDatas copies the entries into the banners list, which serves as both
 * the carousel images and the lookup for taps, so positions stay aligned.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerModuleView extends ModuleView{
    private Banner banner;

    /**
     * Holds the same entries handed to setImages, so a click position indexes the slide the user
     * saw.
     */
    private List<com.obdavia.hospital.core.entry.Banner> banners = new ArrayList<>();

    public BannerModuleView(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = inflater.inflate(R.layout.module_100, null);
        banner = (Banner) view.findViewById(R.id.banner);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The carousel passes in each element of the list given to setImages, so path is
                // one of the entry objects and the cast holds.
                com.obdavia.hospital.core.entry.Banner bannerBean = (com.obdavia.hospital.core.entry.Banner) path;
                Glide.with(context).load(bannerBean.image).into(imageView);
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                com.obdavia.hospital.core.entry.Banner bannerBean = banners.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_TITLE", bannerBean.title);
                bundle.putString("BUNDLE_URL", bannerBean.url);
                // Banner links always keep the share option, unlike out-links, where is_share can
                // hide it.
                bundle.putBoolean("IS_HIDE_SHARE",false);
                startActivityWithBundle(WebActivity.class,bundle);
            }
        });
        // banner height is half the screen width
        int width = context.getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Example: on a 1080-pixel-wide screen the banner is 540 pixels tall; setModuleHeight can
        // later replace this.
        layoutParams.height = width / 2;
        banner.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = height;
        banner.setLayoutParams(layoutParams);
    }

    public void setDatas(List<com.obdavia.hospital.core.entry.Banner> banners) {
        this.banners.clear();
        this.banners.addAll(banners);

        // The animation is set before start, so the first slide change already uses it.
        banner.setImages(this.banners);
        banner.setBannerAnimation(Transformer.Accordion);
        banner.start();
    }
}
