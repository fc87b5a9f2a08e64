/*
 * Loads banner items for a hospital and hands them to a BannerView. loadBanners sends the hospital
 * id and a type to HospitalRepository.getBanners. Each emitted list is passed to showBanners as
 * is, and failures reach showError.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Banner;
import com.obdavia.hospital.core.view.index.BannerView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class BannerPresenter extends BasePresenter<BannerView> {

    private HospitalRepository api = new HospitalRepository();

    public BannerPresenter(BannerView view) {
        super(view);
    }

    /**
     * belongType is sent under the key type. No loading state is shown, so the view only hears
     * back on a result or an error.
     */
    public void loadBanners(String hospitalId, int belongType) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("type", belongType);
        api.getBanners(params)
                .subscribe(new RxObserver<List<Banner>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // Registered in the presenter's CompositeDisposable, so disposing that
                        // container cancels a pending load.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<Banner> banners) {
                        handleBanners(banners);
                    }

                    private void handleBanners(List<Banner> banners) {
                        // Skipped when mView is null, so a response that arrives with no view set
                        // is dropped.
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
