/*
 * Queries a page of hospitals and shows it in HospitalInfoView. The request is built from the
 * view's city code, page number and keyword, plus a fixed page size of 10 and the user id. Pages
 * above 1 are appended and the others replace the list. The view's reload runs after a non-empty
 * error and when the stream completes, and each subscription joins mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.hospital;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.HospitalInfo;
import com.obdavia.hospital.core.view.hospital.HospitalInfoView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HospitalInfoPresenter extends BasePresenter<HospitalInfoView> {

    public HospitalInfoPresenter(HospitalInfoView mView) {
        super(mView);
    }

    private HospitalRepository repository = new HospitalRepository();

    /**
     * 查询医院
     */
    public void loadHospitals(String name, String userId) {
        Map<String, Object> queryMap = new HashMap<>();
        // Optional keys are added only when set: an empty city code, a page number of 0 or an
        // empty keyword leaves that key out of the map.
        if (!TextUtils.isEmpty(mView.getCityCode())) {
            queryMap.put("categoryId", mView.getCityCode());
        }
        if (mView.getPageNo() != 0) {
            queryMap.put("pageNum", mView.getPageNo());
        }
        if (!TextUtils.isEmpty(mView.getKeyword())) {
            queryMap.put("hospitalId", mView.getKeyword());
        }
        queryMap.put("pageSize", 10);
        queryMap.put("userId", userId);
        repository.getHospitalInfos(name, queryMap).subscribe(new RxObserver<List<HospitalInfo>>() {
            @Override
            public void next(List<HospitalInfo> o) {
                showHospitals(o);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            public void showHospitals(List<HospitalInfo> hospitals) {
                if (mView != null) {
                    // getPageNo is read again when results arrive rather than captured at request
                    // time, so a page change while the call is in flight switches between append
                    // and replace.
                    if (mView.getPageNo() > 1)
                        mView.appendHospitals(hospitals);
                    else
                        mView.showHospitals(hospitals);
                }
            }

            @Override
            public void error(String s) {
                // A null or empty message skips both showError and reload.
                if (mView != null && s != null && !s.equals("")) {
                    mView.showError(s);
                    mView.reload();
                }
            }

            @Override
            public void onComplete() {
                // The base RxObserver completion handling runs first, then the view is asked to
                // reload.
                super.onComplete();
                if (mView != null)
                    mView.reload();
            }
        });
    }
}
