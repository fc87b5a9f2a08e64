/*
 * Fetches, in a single request, every family for a doctor whose order state is 1 and hands the
 * list to a FamilyMembersView. loadActiveFamilies builds the query map and subscribes to the
 * repository's family stream. It registers the subscription's Disposable with the inherited
 * composite and routes either the list or the error text to the view, checking mView for null
 * before each view update.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.view.common2.FamilyMembersView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 家庭签约列表信息Presenter
 */

public class ActiveFamilyPresenter extends BasePresenter<FamilyMembersView> {
    private HospitalRepository repository = new HospitalRepository();

    public ActiveFamilyPresenter(FamilyMembersView view) {
        super(view);
    }

    /**
     * 一次加载订单状态为1的全部家庭
     */
    public void loadActiveFamilies(String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("p", 1);
        // Page 1 with a page size of Integer.MAX_VALUE asks for all matching rows at once, so this
        // presenter has no paging or append step.
        map.put("pSize", Integer.MAX_VALUE);
        map.put("orderState", 1);
        repository.getFamilies(map).subscribe(new RxObserver<List<Family>>() {
            @Override
            public void subscribe(Disposable d) {
                // Adding the Disposable to the inherited composite lets this request be disposed
                // together with the presenter's other subscriptions.
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("");
                }
            }

            @Override
            public void next(List<Family> list) {
                handleFamilies(list);
            }

            public void handleFamilies(List<Family> list) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showFamilyMembers(list);
                }
            }

            @Override
            public void error(String err) {
                if (mView != null) {
                    mView.showError(err);
                    mView.showLoading();
                }
            }
        });
    }
}
