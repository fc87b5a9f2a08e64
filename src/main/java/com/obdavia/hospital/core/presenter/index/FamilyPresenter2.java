/*
 * Loads a doctor's family list, one family's info and a follow-up doctor detail, and saves that
 * detail, each as one request through a HospitalRepository owned by the presenter. Every request
 * follows the same path: the observer's subscribe registers its Disposable in the shared
 * mCompositeDisposable and puts a progress text on the view, then next or error, or onComplete for
 * the save, reports back to the FamilyView. Each view call in this class is guarded by a null
 * check on mView, so a reply that arrives with no view attached leaves the UI untouched.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.entry.FamilyInfo;
import com.obdavia.hospital.core.entry.FollowupDoctorDetail;
import com.obdavia.hospital.core.view.index.FamilyView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class FamilyPresenter2 extends BasePresenter<FamilyView> {

    /**
     * Each presenter instance builds its own repository, and all four requests in this class go
     * through it.
     */
    private HospitalRepository api = new HospitalRepository();

    public FamilyPresenter2(FamilyView view) {
        super(view);
    }

    /**
     * Requests the families of doctorId as a single page: p is 1 and pSize is Integer.MAX_VALUE,
     * so the page size puts no practical cap on the list.
     */
    public void loadFamilies(String doctorId){
        Map<String,Object> map = new HashMap<>();
        map.put("doctorId",doctorId);
        map.put("p",1);
        map.put("pSize",Integer.MAX_VALUE);
        api.getFamilies(map).subscribe(new RxObserver<List<Family>>() {
            @Override
            public void subscribe(Disposable d) {
                // Registering the Disposable lets the presenter dispose of this request together
                // with its other pending ones.
                mCompositeDisposable.add(d);
                // The progress text goes out through showFamilyError before any reply arrives.
                if (mView != null) mView.showFamilyError("加载中");
            }

            @Override
            public void next(List<Family> o) {
                onFamiliesLoaded(o);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.showLoadingState();
                }
            }

            // Helper local to this anonymous observer, reached only from next.
            public void onFamiliesLoaded(List<Family> families){
                if (mView != null) {
                    // showLoadingState runs before the list is handed over, on this path and on
                    // the error path alike.
                    mView.showLoadingState();
                    mView.showFamilies(families);
                }
            }
        });
    }

    /**
     * orderId is the only parameter, and the reply is a single FamilyInfo rather than a list.
     */
    public void loadFamilyInfo(String orderId){
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        api.getFamilyInfo(map).subscribe(new RxObserver<FamilyInfo>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) mView.showFamilyError("加载中");
            }

            @Override
            public void next(FamilyInfo o) {
                onInfoLoaded(o);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    // Unlike loadFamilies, this error path calls showLoadingState before
                    // showError.
                    mView.showLoadingState();
                    mView.showError(msg);
                }
            }

            public void onInfoLoaded(FamilyInfo info){
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showFamilyInfo(info);
                }
            }
        });
    }

    /**
     * detail must be non-null because its six fields are read directly; their snake_case keys are
     * sent as given, alongside followupId and doctorId.
     */
    public void saveFollowupDetail(String doctorId, String followupId, FollowupDoctorDetail detail){
        Map<String,Object> map = new HashMap<>();
        map.put("followupId",followupId);
        map.put("followup_type",detail.followup_type);
        map.put("team_order_id",detail.team_order_id);
        map.put("phone_num",detail.phone_num);
        map.put("service_date",detail.service_date);
        map.put("service_location",detail.service_location);
        map.put("service_mode",detail.service_mode);
        map.put("doctorId", doctorId);
        api.saveFollowupDoctorDetail(map).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) mView.showFamilyError("保存中");
            }

            // The reply body is ignored, and success is reported from onComplete instead.
            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String msg) {
                if (mView != null){
                    mView.showLoadingState();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                // The base class's onComplete stays in the chain and runs before the view is
                // updated.
                super.onComplete();
                if (mView != null){
                    mView.showLoadingState();
                    // hideLoadingState is the last call, so it sets the final view state after a
                    // successful save.
                    mView.hideLoadingState();
                }
            }
        });
    }

    /**
     * Loads the saved detail for followupId, and onDetailLoaded passes it to showFollowupDoctor.
     */
    public void loadFollowupDetail(String followupId){
        Map<String,Object> map = new HashMap<>();
        map.put("followupId",followupId);
        api.getFollowupDoctorDetail(map).subscribe(new RxObserver<FollowupDoctorDetail>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) mView.showFamilyError("加载中");
            }

            @Override
            public void next(FollowupDoctorDetail o) {
                onDetailLoaded(o);
            }

            @Override
            public void error(String msg) {
                if (mView != null){
                    mView.showLoadingState();
                    mView.showError(msg);
                }
            }

            public void onDetailLoaded(FollowupDoctorDetail detail){
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showFollowupDoctor(detail);
                }
            }
        });
    }
}
