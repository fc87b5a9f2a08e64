/*
 * Fetches the doctors for one hospital and hands them to the list view. The request is a one-entry
 * parameter map, and its subscription is tracked in the shared composite disposable. Both the
 * result and any error message reach the view only while it is non-null.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.view.index.DoctorListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DoctorListPresenter extends BasePresenter<DoctorListView> {

    private HospitalRepository api;

    public DoctorListPresenter(DoctorListView view) {
        super(view);
        api = new HospitalRepository();
    }

    public void loadDoctors(String hospitalId) {
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        // The hospital id is the only request parameter. The next callback casts the payload to a
        // List of Doctor without a check.
        api.getFavoriteDoctors(map).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {
                onListLoaded((List<Doctor>) data);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            public void onListLoaded(List<Doctor> list) {
                if (mView != null) {
                    mView.showDoctors(list);
                }
            }
        });
    }

}
