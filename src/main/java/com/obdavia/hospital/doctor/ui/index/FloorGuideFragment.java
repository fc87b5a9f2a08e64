/*
 * Shows the hospital floor guide, with a banner carousel above a vertical list of FloorGuide
 * entries. Once the view exists, two presenters are made with this fragment as their view, and
 * each loads data for the cached user's hospital id. Results come back through showBanners and
 * showFloorGuides, which refill lists that the banner and the adapter already hold. Loading and
 * error callbacks go to the base fragment's progress and toast helpers, and onDestroyView releases
 * both presenters and the view bindings.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.FloorGuide;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.BannerPresenter;
import com.obdavia.hospital.core.presenter.index.FloorGuidePresenter;
import com.obdavia.hospital.core.view.index.BannerView;
import com.obdavia.hospital.core.view.index.FloorGuideView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.hospital.FloorGuideAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FloorGuideFragment extends BaseFragment implements BannerView, FloorGuideView {

    @BindView(R.id.rv_bulding)
    RecyclerView rvBulding;

    private FloorGuidePresenter presenter;
    @BindView(R.id.banner_view)
    Banner bannerView;
    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView sets rvBulding
     * and bannerView to null.
     */
    Unbinder unbinder;

    private BannerPresenter floorPresenter;
    private List<FloorGuide> floorGuides;
    private FloorGuideAdapter adapter;

    /**
     * Owned here and handed to the banner on each showBanners; it is cleared and refilled, never
     * replaced.
     */
    private List<com.obdavia.hospital.core.entry.Banner> banners = new ArrayList<>();
    private LoginInfo loginInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_floor_guide_layout, container, false);
        // Binding happens before onViewCreated, so the views are set by the time the presenters
        // and adapter are built there.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new FloorGuidePresenter(this);
        floorPresenter = new BannerPresenter(this);
        // A logged-in user must already be cached, since its hospital id drives both loads at the
        // end of this method.
        loginInfo = cacheUtils.getObject(LoginInfo.class);

        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner hands back each element of the images list as path, so this cast
                // holds because showBanners only feeds it Banner entries; their image URL is
                // loaded with Glide.
                com.obdavia.hospital.core.entry.Banner banner = (com.obdavia.hospital.core.entry.Banner) path;
                Glide.with(context).load(banner.image)
                        .into(imageView);
            }
        });
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        floorGuides = new ArrayList<>();
        rvBulding.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps this list reference, which is why showFloorGuides changes floorGuides
        // in place instead of assigning a new list.
        adapter = new FloorGuideAdapter(floorGuides, activity);
        rvBulding.setAdapter(adapter);

        presenter.loadFloorGuides(loginInfo.getHospitalId());
        floorPresenter.loadBanners(loginInfo.getHospitalId(), 3);
    }

    @Override
    public void showBanners(List<com.obdavia.hospital.core.entry.Banner> list) {
        // Clearing first makes a new result replace the old banners rather than add to them; the
        // animation is set and the carousel restarted on every call.
        banners.clear();
        banners.addAll(list);
        bannerView.setImages(banners);
        bannerView.setBannerAnimation(Transformer.Accordion);
        bannerView.start();

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showFloorGuides(List<FloorGuide> list) {
        // In-place replace followed by a full refresh; an empty result empties the guide.
        floorGuides.clear();
        floorGuides.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {
        showProgress2(msg);
    }

    @Override
    public void hideLoading() {
        hideProgress2();
    }

    /**
     * The presenters are made again in onViewCreated, so they go with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
        floorPresenter.onDestroy();
        unbinder.unbind();
    }
}
