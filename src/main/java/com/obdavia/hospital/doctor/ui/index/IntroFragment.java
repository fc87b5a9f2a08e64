/*
 * Shows a hospital's introduction web page under an image carousel, both loaded through presenters
 * keyed on the hospital id of the cached login. onViewCreated creates the two presenters, installs
 * a Glide image loader on the carousel, and starts both loads. The presenters answer through
 * showHospitalIntro and showBanners, which store the URL or banner list and refresh the views. The
 * WebView reloads the stored intro URL on every in-page navigation and drives the progress bar
 * from its load progress. onDestroyView releases the presenters, destroys the WebView and unbinds
 * the views, and onDestroy releases any presenter still held.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.HospitalIntro;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.BannerPresenter;
import com.obdavia.hospital.core.presenter.index.HospitalIntroPresenter;
import com.obdavia.hospital.core.view.index.BannerView;
import com.obdavia.hospital.core.view.index.HospitalIntroView;
import com.obdavia.hospital.doctor.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class IntroFragment extends BaseFragment implements HospitalIntroView, BannerView {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pg)
    ProgressBar pg;
    /**
     * Set in onCreateView; unbind in onDestroyView nulls the three bound view fields, so no code
     * may touch them after that.
     */
    Unbinder unbinder;
    @BindView(R.id.banner_view)
    Banner bannerView;
    /**
     * This one list instance is what the carousel holds; showBanners copies new data into it
     * instead of swapping the reference.
     */
    private List<com.obdavia.hospital.core.entry.Banner> banners = new ArrayList<>();
    /**
     * Null until showHospitalIntro runs, which is after the first loadIntroPage call in
     * onViewCreated.
     */
    private String introUrl;
    private HospitalIntroPresenter bannerPresenter;
    private BannerPresenter introPresenter;
    private LoginInfo loginInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_intro_layout, container, false);
        // Binding must happen here, before onViewCreated uses webview and bannerView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerPresenter = new HospitalIntroPresenter(this);
        introPresenter = new BannerPresenter(this);

        // Both loads below take their hospital id from this cached login, so it must be present in
        // the cache.
        loginInfo = cacheUtils.get(LoginInfo.class);
        // The carousel passes each element of the list given to setImages as path; the cast holds
        // because showBanners only ever supplies entry.Banner objects.
        bannerView.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                com.obdavia.hospital.core.entry.Banner b = (com.obdavia.hospital.core.entry.Banner) path;
                Glide.with(context).load(b.image).into(imageView);
            }
        });
        // The click callback is empty, so tapping a banner does nothing.
        bannerView.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        // Runs with introUrl as it is now, before the intro response has arrived.
        loadIntroPage();
        bannerPresenter.loadHospitalIntro(loginInfo.getHospitalId());
        // The second argument, 2, is handed to loadBanners unchanged.
        introPresenter.loadBanners(loginInfo.getHospitalId(), 2);
    }

    @Override
    public void showError(String msg) {
        // Errors from either presenter end up as a toast.
        showToast(msg);
    }

    @Override
    public void showHospitalIntro(HospitalIntro hospitalIntro) {
        // A new intro replaces the URL and reloads the page, which also installs fresh client
        // objects.
        introUrl = hospitalIntro.url;
        loadIntroPage();
    }

    @Override
    public void showBanners(List<com.obdavia.hospital.core.entry.Banner> banners) {
        // Clear then addAll, so a repeated callback replaces the carousel's contents instead of
        // appending to them.
        this.banners.clear();
        this.banners.addAll(banners);
        bannerView.setImages(this.banners);
        bannerView.setBannerAnimation(Transformer.Accordion);
        bannerView.start();
    }

    /**
     * Starts loading introUrl, then installs new WebView and Chrome clients and turns on
     * JavaScript; every call repeats all four steps.
     */
    private void loadIntroPage() {
        webview.loadUrl(introUrl);
        webview.setWebViewClient(new ReloadWebViewClient());
        webview.setWebChromeClient(new ProgressChromeClient());

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each presenter is nulled after release so the null checks in onDestroy skip it and it is
        // not released twice.
        if (bannerPresenter != null) {
            bannerPresenter.onDestroy();
            bannerPresenter = null;
        }
        if (introPresenter != null) {
            introPresenter.onDestroy();
            introPresenter = null;
        }
        // Destroyed before unbind, because unbind sets the webview field to null.
        webview.destroy();
        unbinder.unbind();
    }

    /**
     * The null checks cover a fragment destroyed before onViewCreated created the presenters,
     * or after onDestroyView already released them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerPresenter != null) {
            bannerPresenter.onDestroy();
        }
        if (introPresenter != null) {
            introPresenter.onDestroy();
        }
    }

    // Any navigation inside the page reloads the intro page instead
    private class ReloadWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loads introUrl into the fragment's own webview field; returning true tells the
            // WebView the request is handled, so the requested URL itself is never loaded.
            webview.loadUrl(introUrl);
            return true;
        }
    }

    /**
     * Maps the WebView's 0 to 100 load progress onto pg.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // For example, progress 40 shows the bar at 40, while 100 hides it until the next load
            // reports less than 100.
            if (newProgress == 100) {
                pg.setVisibility(View.GONE);
            } else {
                pg.setVisibility(View.VISIBLE);
                pg.setProgress(newProgress);
            }
        }
    }
}
