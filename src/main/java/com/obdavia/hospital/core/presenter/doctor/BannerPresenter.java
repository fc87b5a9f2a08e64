/*
 * Fetches banner entries for a hospital and passes them to a BannerView. loadBanners builds the
 * query and subscribes to HospitalRepository.getBanners. The subscription is registered in the
 * inherited mCompositeDisposable. The banner list or the error text goes to the view only while
 * mView is still set.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Banner;
import com.obdavia.hospital.core.view.common2.BannerView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class BannerPresenter extends BasePresenter<BannerView> {

    private HospitalRepository repository;

    public BannerPresenter(BannerView mView) {
        super(mView);
        repository = new HospitalRepository();
    }


    public void loadBanners() {
        Map<String, Object> map = new HashMap<>();
        // The hospitalId parameter is filled from the view's getBannerUrl value, and type is
        // always sent as the fixed string "4".
        map.put("hospitalId", mView.getBannerUrl());
        map.put("type", "4");
        repository.getBanners(map).subscribe(new RxObserver<List<Banner>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(List<Banner> banners) {
                onBannersLoaded(banners);
            }

            void onBannersLoaded(final List<Banner> banners) {
                if (mView != null) {
                    mView.showBanners(banners);
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }
        });
    }
}
