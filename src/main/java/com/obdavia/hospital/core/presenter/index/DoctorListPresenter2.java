/*
 * Loads one page of doctors for a DoctorListView2 and builds the query from the view's current
 * filter state. loadDoctors reads the keyword, department, position, name, load-more flag and page
 * index from the view, then sends them through getDoctorsByDept. It replaces the list when the
 * page index is 1 or less and appends to it otherwise. resetPaging runs after a replacing result,
 * after an error and on completion. The filters are read without a null check, so the view must be
 * attached when loadDoctors is called.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.view.index.DoctorListView2;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorListPresenter2 extends BasePresenter<DoctorListView2> {
    private HospitalRepository model = new HospitalRepository();

    public DoctorListPresenter2(DoctorListView2 view) {
        super(view);
    }

    public void loadDoctors() {
        Map<String, Object> params = new HashMap<>();
        // hostpitalId is read from getKeyword, the same field the subscribe callback sets to a
        // fixed text when the page index is 1. The value is read here, before that overwrite
        // happens.
        params.put("hospitalId", mView.getKeyword());
        // A null department, or one whose departmentsId is "1", adds no departmentsId. For
        // example, id "7" is sent and id "1" is not.
        if (mView.getDepartment() != null
                && !mView.getDepartment().departmentsId.equals("1"))
            params.put("departmentsId", mView.getDepartment().departmentsId);
        // Same rule for positions with the id "12": that id, or a null position, leaves
        // positionaltitlesId out of the query.
        if (mView.getPosition() != null
                && !mView.getPosition().positionaltitlesId.equals("12"))
            params.put("positionaltitlesId", mView.getPosition().positionaltitlesId);
        // Only null skips the name; an empty string is still sent as info.
        if (mView.getDoctorName() != null)
            params.put("info", mView.getDoctorName());
        // restrict to famous doctors
        if (mView.isLoadMore())
            params.put("famous", 1);
        // The callbacks read getPageIndex again instead of this value, so their branch follows the
        // view's page index at the time the response arrives.
        params.put("pageNum", mView.getPageIndex());
        model.getDoctorsByDept(params)
                .subscribe(new RxObserver<List<Doctor>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        if (mView.getPageIndex() == 1)
                            mView.setKeyword("加载中");
                    }

                    @Override
                    public void next(List<Doctor> consults) {
                        handleDoctors(consults);
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                            // resetPaging runs on error as well as on success, and again in
                            // onComplete when the stream finishes without error.
                            mView.resetPaging();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.resetPaging();
                        }
                    }

                    public void handleDoctors(List<Doctor> doctors) {
                        if (mView != null) {
                            // For a page index of 3, the doctors are appended after those already
                            // shown. For 1, the list is replaced and paging is reset.
                            if(mView.getPageIndex() > 1) {
                                mView.appendDoctors(doctors);
                            } else {
                                mView.showDoctors(doctors);
                                mView.resetPaging();
                            }
                        }
                    }
                });
    }

}
