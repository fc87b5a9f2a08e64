/*
 * Shows the hospital's consultation guide page in a WebView above a rotating image banner.
 * onViewCreated builds the two presenters and prepares the WebView. It then requests the hospital
 * intro and banners (type 2) for the logged-in hospital. showHospitalIntro stores the consultation
 * URL and reloads the page. showBanners feeds the carousel. The web page's load progress drives
 * the progress bar, which hides at 100.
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
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ConsultGuideFragment extends BaseFragment implements HospitalIntroView, BannerView {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pg)
    ProgressBar pg;
    @BindView(R.id.banner_view)
    Banner bannerView;
    private HospitalIntroPresenter hospitalIntroPresenter;
    /**
     * The address taken from the latest hospital intro; it stays null until showHospitalIntro
     * runs.
     */
    private String consultationUrl;
    private LoginInfo loginInfo;
    private BannerPresenter bannerPresenter;
    /**
     * The carousel's data; each item is the Banner entity, which the image loader receives as its
     * path object.
     */
    private List<com.obdavia.hospital.core.entry.Banner> banners = new ArrayList<>();

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consult_guide_layout, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hospitalIntroPresenter = new HospitalIntroPresenter(this);

        bannerPresenter = new BannerPresenter(this);
        loginInfo = cacheUtils.get(LoginInfo.class);

        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The carousel hands over the list items given to setImages, so path is always a
                // Banner entity here and its image field is what Glide loads.
                com.obdavia.hospital.core.entry.Banner banner = (com.obdavia.hospital.core.entry.Banner) path;

                Glide.with(context).load(banner.image).into(imageView);
            }
        });

        bannerView.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        loadWebView();

        // Both requests need the cached LoginInfo; its hospital id selects whose intro and banners
        // are returned.
        hospitalIntroPresenter.loadHospitalIntro(loginInfo.getHospitalId());
        bannerPresenter.loadBanners(loginInfo.getHospitalId(), 2);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showHospitalIntro(HospitalIntro hospitalIntro) {
        consultationUrl = hospitalIntro.consultation;
        // A reply can arrive after onDestroyView has cleared the bound views, so the URL is kept
        // but nothing is loaded.
        if (webview == null) {
            return;
        }
        loadWebView();
    }

    @Override
    public void showBanners(List<com.obdavia.hospital.core.entry.Banner> data) {
        banners.clear();
        banners.addAll(data);

        // Same guard as for the WebView: the data is kept, but the carousel is only configured
        // while the view exists.
        if (bannerView == null) {
            return;
        }
        bannerView.setImages(banners);
        bannerView.setBannerAnimation(Transformer.Accordion);
        bannerView.start();
    }

    /**
     * Called once from onViewCreated and again on each hospital intro, so the clients and
     * JavaScript setting are applied on every call.
     */
    private void loadWebView() {
        webview.loadUrl(consultationUrl);

        webview.setWebViewClient(new GuideWebViewClient());

        WebProgressClient webChromeClient = new WebProgressClient();
        webview.setWebChromeClient(webChromeClient);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
    }

    /**
     * Any link the page tries to follow is swallowed: true cancels the navigation and the
     * consultation URL is loaded instead.
     */
    private class GuideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            //重新加载正确的URL
            webview.loadUrl(consultationUrl);
            return true;
        }
    }

    private class WebProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                pg.setVisibility(View.GONE);
            } else {
                pg.setVisibility(View.VISIBLE);
                pg.setProgress(newProgress);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // The WebView is destroyed before unbind, which nulls the field.
            webview.destroy();
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (hospitalIntroPresenter != null) {
            hospitalIntroPresenter.onDestroy();
        }

        if (bannerPresenter != null) {
            bannerPresenter.onDestroy();
        }
    }
}
