/*
 * Runs a paged doctor search by name through HospitalRepository and feeds the results to
 * DoctorView. The page number decides the display: page 1 shows 加载中 when the subscription starts,
 * any page below 2 replaces the list, and higher pages are appended. Each subscription joins the
 * inherited mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.department;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.view.department.DoctorView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DoctorPresenter extends BasePresenter<DoctorView> {

    public DoctorPresenter(DoctorView mView) {
        super(mView);
    }

    private HospitalRepository repository = new HospitalRepository();

    /**
     * 查询
     *
     * @param doctorName
     * @param page
     */
    public void loadDoctors(String doctorName, int page) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("doctorName", doctorName);
        queryMap.put("page", page);
        // Page size is fixed at 10 doctors per request.
        queryMap.put("pSize", 10);
        repository.getDoctorsByUser(queryMap).subscribe(new RxObserver<List<Doctor>>() {
            @Override
            public void next(List<Doctor> o) {
                showDoctors(o);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (page == 1) mView.showMessage("加载中");
            }

            public void showDoctors(List<Doctor> doctors) {
                if (mView != null) {
                    // For example, page 3 appends to the rows already shown and skips showLoading,
                    // while page 1 calls showLoading and then replaces the list.
                    if (page > 1) {
                        mView.appendDoctors(doctors);
                    } else {
                        mView.showLoading();
                        mView.showDoctors(doctors);
                    }
                }
            }

            @Override
            public void error(String s) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showError(s);
                }
            }
        });
    }
}
