/*
 * Submits one group-membership request for a patient and reports its outcome to a
 * CommonRequestView. The map is built and sent through addGroupMember. The result arrives through
 * the anonymous observer's error or completion callbacks, and the response payload itself is
 * discarded.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.index.CommonRequestView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 申请邻居
 */
public class GroupRequestPresenter extends BasePresenter<CommonRequestView> {
    private HospitalRepository apiService;

    public GroupRequestPresenter(CommonRequestView mView) {
        super(mView);
        apiService = new HospitalRepository();
    }

    /**
     * @param hospitalId 中心
     * @param patientIms 患者
     * @param isAdd      是否是添加操作
     */
    public void submitGroupRequest(String hospitalId, String patientIms, boolean isAdd) {
        Map<String, Object> queryMap = new HashMap<>();

        // The hospitalId argument is sent under the key groupId, and patientIms under userId.
        queryMap.put("groupId", hospitalId);
        queryMap.put("userId", patientIms);
        // isAdd picks the Parameter value: true sends 3 and false sends 5.
        if (isAdd) {
            queryMap.put("Parameter", 3);
        } else {
            queryMap.put("Parameter", 5);
        }
        apiService.addGroupMember(queryMap).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showRequestError("提交中");
            }

            @Override
            public void next(Object t) {
            }

            @Override
            public void error(String msg) {
                // On error, the message is shown before the loading state is hidden.
                if (mView != null) {
                    mView.showError(msg);
                    mView.hideLoadingState();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Completion calls showLoadingState and then hideLoadingState, in that order.
                if (mView != null) {
                    mView.showLoadingState();
                    mView.hideLoadingState();
                }
            }
        });
    }
}
