/*
 * Supplies a PositionView with a hospital's departments and positional titles, and saves a
 * doctor's profile. The two load methods do not depend on each other; each only forwards its list
 * or its error code. saveDoctor builds a map from its non-empty arguments, sends it through
 * api.deleteUserService, and shows a progress message while the request runs.
 */
package com.obdavia.hospital.core.presenter.common;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Position;
import com.obdavia.hospital.core.view.common.PositionView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DoctorInfoPresenter extends BasePresenter<PositionView> {

    private HospitalRepository api;

    public DoctorInfoPresenter(PositionView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * Shows no progress message and makes no loading call; the list is handed to showDepartments
     * as received.
     */
    public void loadDepartments(String hospitalId){
        Map<String,Object> params = new HashMap<>();
        params.put("hospitalId",hospitalId);
        api.getAllDepartments(params).subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
                // Casts the response to List<Department> without checking it.
                this.handleDepartments((List<Department>) o);
            }

            public void handleDepartments(List<Department> departments){
                if(mView!=null){
                    mView.showDepartments(departments);
                }
            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showError(code);
                }
            }
        });
    }

    /**
     * Mirrors loadDepartments, except that it calls api.getPositions and showPositions.
     */
    public void loadPositions(String hospitalId){
        Map<String,Object> params = new HashMap<>();
        params.put("hospitalId",hospitalId);
        api.getPositions(params).subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
                this.handlePositions((List<Position>) o);
            }

            public void handlePositions(List<Position> positions){
                if(mView!=null){
                    mView.showPositions(positions);
                }
            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showError(code);
                }
            }
        });
    }


    /**
     * Each string argument is sent only when non-empty, so null or "" leaves its key out of the
     * map. name is sent under the key trueName. For example, a name of "A" with an empty doctorId
     * sends trueName=A and no doctorId key.
     */
    public void saveDoctor(String hospitalId,String name,String departmentsId,String positionaltitlesId,String doctorId,String imUserId,boolean isShowHomeMenu){
        Map<String,Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(hospitalId)) {
            params.put("hospitalId", hospitalId);
        }
        if(!TextUtils.isEmpty(name)) {
            params.put("trueName", name);
        }
        if(!TextUtils.isEmpty(departmentsId)) {
            params.put("departmentsId", departmentsId);
        }
        if(!TextUtils.isEmpty(positionaltitlesId)) {
            params.put("positionaltitlesId", positionaltitlesId);
        }
        if(!TextUtils.isEmpty(doctorId)) {
            params.put("doctorId", doctorId);
        }
        if(!TextUtils.isEmpty(imUserId)) {
            params.put("imUserId", imUserId);
        }

        // isShowHomeMenu is always sent, as a boolean.
        params.put("isShowHomeMenu",isShowHomeMenu);
        api.deleteUserService(params).subscribe(new RxObserver(){

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if(mView!=null){
                    mView.showMessage("保存中");
                }
            }

            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    // On error the loading state is cleared before the error code is shown.
                    mView.hideLoading();
                    mView.showError(code);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(mView!=null){
                    mView.hideLoading();
                    mView.showLoading();
                }
            }
        });
    }
}
