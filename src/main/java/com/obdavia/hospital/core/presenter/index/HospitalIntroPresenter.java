/*
 * Loads the introduction for one hospital and hands it to the view, or shows the error message if
 * the request fails. The subscription is added to the inherited composite.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.HospitalIntro;
import com.obdavia.hospital.core.view.index.HospitalIntroView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HospitalIntroPresenter extends BasePresenter<HospitalIntroView> {
    private HospitalRepository api;

    public HospitalIntroPresenter(HospitalIntroView iView) {
        super(iView);
        api = new HospitalRepository();
    }

    /**
     * type is fixed at 1 on every call, so only hospitalId varies between requests; for example,
     * "7" sends {type=1, hospitalId="7"}.
     */
    public void loadHospitalIntro(String hospitalId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("hospitalId", hospitalId);
        api.getHospitalIntro(map)
                .subscribe(new RxObserver<HospitalIntro>() {
                    @Override
                    public void next(HospitalIntro value) {
                        // Delegates to handleIntro, which touches the view only while mView is
                        // non-null.
                        handleIntro(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void handleIntro(HospitalIntro value) {
                        if (mView != null) {
                            mView.showHospitalIntro(value);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                        }
                    }
                });
    }
}
