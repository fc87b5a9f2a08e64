/*
 * Sends a doctor's focus category with a comma-joined list of patient ids to the repository's
 * deleteFocus call and shows progress while it runs. joinUserIds builds the id string; the
 * RxObserver shows progress on subscribe and, on completion or error, calls hideProgress before
 * showing the given patients or the error message.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.view.index.PatientSelectView;
import com.melvarex.base.net.RxObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class FocusPatientPresenter extends BasePresenter<PatientSelectView> {

    private HospitalRepository service;

    public FocusPatientPresenter(PatientSelectView view) {
        super(view);
        this.service = new HospitalRepository();
    }

    /**
     * 上传医生重点关注分类及下属的用户列表
     *
     * @param doctorId   医生id
     * @param categoryId 重点关注分类id
     * @param patients   重点关注分类下的用户列表
     */
    public void savePatients(String doctorId, String categoryId, ArrayList<Patient> patients) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("categoryId", categoryId);
        // All patient ids travel as one string under the single userId key.
        map.put("userId", joinUserIds(patients));
        service.deleteFocus(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);

                        if (mView != null) {
                            mView.showProgress("保存中");
                        }
                    }

                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.hideProgress();
                            // The list shown is the patients argument captured from savePatients,
                            // not a server response.
                            mView.showPatients(patients);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if (mView != null) {
                            mView.hideProgress();
                            mView.showError(message);
                        }
                    }
                });
    }

    /**
     * 根据病人列表生成返回所有用户的id
     *
     * @param patients 病人列表
     */
    private String joinUserIds(List<Patient> patients) {
        // Puts a comma after every id but the last: ids a, b, c give "a,b,c"; one patient gives
        // just its id; an empty list gives the empty string. patients must be non-null.
        String ids = "";
        for (int i = 0; i < patients.size(); i++) {
            if (i == patients.size() - 1) {
                ids += patients.get(i).userId;
            } else {
                ids += patients.get(i).userId + ",";
            }

        }
        return ids;
    }


}
