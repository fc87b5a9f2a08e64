/*
 * Loads a paged list of hospital applications for one applyId, ten per page, and sends each page
 * to the view. The observer uses the page number to choose between replacing the list on page 1
 * and appending on later pages. Callers must therefore start at 1 and increase the page for each
 * further load.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.HospitalApply;
import com.obdavia.hospital.core.view.index.HospitalApplyListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HospitalApplyPresenter extends BasePresenter<HospitalApplyListView> {

    private HospitalRepository api;

    public HospitalApplyPresenter(HospitalApplyListView view) {
        super(view);
        api = new HospitalRepository();
    }

    public void loadApplies(String applyId, int page){
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", applyId);
        map.put("pSize",10);
        map.put("page",page);
        api.getHospitalApplies(map)
                .subscribe(new RxObserver<List<HospitalApply>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // For a first page, the loading text is passed to showApplyListError when
                        // the request is subscribed, before any response arrives.
                        if(page == 1){
                            mView.showApplyListError("加载中");
                        }
                    }

                    @Override
                    public void next(List<HospitalApply> result) {
                        if(mView != null){
                            // For example, page 2 calls only showMoreApplies, while page 1 calls
                            // showApplies and then showLoadingState. Errors also call
                            // showLoadingState, after showError.
                            if(page > 1){
                                mView.showMoreApplies(result);
                            }else{
                                mView.showApplies(result);
                                mView.showLoadingState();
                            }
                        }
                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showError(message);
                            mView.showLoadingState();
                        }
                    }
                });
    }
}
