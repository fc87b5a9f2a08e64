/*
 * Manages a doctor's patient groups for a MyPatientView2: saving a group's name, listing patients
 * under a parent and group, and deleting a group. The three requests share one map shape keyed by
 * "Parameter" (6 for save, 4 for listing, 5 for delete) and go to different repository calls.
 * Every error path calls onRefreshComplete after showError. The listing and delete paths also call
 * it on success, so for those two it runs whichever way the request ends.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.view.index.MyPatientView2;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class PatientGroupPresenter extends BasePresenter<MyPatientView2> {

    private HospitalRepository api = new HospitalRepository();

    public PatientGroupPresenter(MyPatientView2 view) {
        super(view);
    }

    public void saveGroup(String groupId, String groupName) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("groupName", groupName);
        map.put("Parameter", 6);
        // Saving goes through the repository's quitGroup call with the new name and Parameter 6;
        // the response value is ignored, and completion calls showLoading.
        api.quitGroup(map).subscribe(new RxObserver() {

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showMessage("保存中");
            }

            @Override
            public void next(Object o) {
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.onRefreshComplete();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null)
                    mView.showLoading();
            }
        });
    }

    public void loadPatients(String doctorId, String parentId, String groupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("Parameter", 4);
        map.put("parentId", parentId);
        map.put("groupId", groupId);
        api.getMyPatients(map).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The loading message appears once the subscription starts; a later success or
                // error then ends with onRefreshComplete.
                mView.showMessage("加载中");
            }

            @Override
            public void next(Object o) {
                // The raw observer's Object is cast to MyPatientResult; any other type would throw
                // ClassCastException.
                onPatients((MyPatientResult) o);
            }

            public void onPatients(MyPatientResult patientResult) {
                if (mView != null) {
                    mView.showMyPatients(patientResult);
                    mView.onRefreshComplete();
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.onRefreshComplete();
                }
            }
        });
    }

    public void deleteGroup(String groupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("Parameter", 5);
        // Deletion is sent through inviteToGroup with Parameter 5; once it completes, the view is
        // switched to its empty state.
        api.inviteToGroup(map).subscribe(new RxObserver() {

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.onRefreshComplete();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.showEmpty();
                    mView.onRefreshComplete();
                }
            }
        });
    }
}
