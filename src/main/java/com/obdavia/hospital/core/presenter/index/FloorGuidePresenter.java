/*
 * Loads the floor guides of one hospital in a single request and shows them, bracketing the
 * request with showLoading and hideLoading on the FloorGuideView. The list reaches the view from
 * next, and the loading indicator is cleared in onComplete on success or in error on failure.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FloorGuide;
import com.obdavia.hospital.core.view.index.FloorGuideView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class FloorGuidePresenter extends BasePresenter<FloorGuideView> {

    private HospitalRepository api = new HospitalRepository();

    public FloorGuidePresenter(FloorGuideView view) {
        super(view);
    }

    public void loadFloorGuides(String hospitalId){
        Map<String,Object> map = new HashMap<>();
        // type is sent as the fixed value 2 with every request, next to the caller's hospitalId.
        map.put("type",2);
        map.put("hospitalId",hospitalId);
        api.getFloorGuides(map).subscribe(new RxObserver<List<FloorGuide>>() {

            @Override
            public void subscribe(Disposable d) {
                mView.showLoading("加载中");
            }

            @Override
            public void next(List<FloorGuide> o) {
                onGuidesLoaded(o);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(msg);
                }
            }

            public void onGuidesLoaded(List<FloorGuide> guides){
                // Only the list is delivered here; hiding the indicator waits for onComplete.
                if (mView != null) mView.showFloorGuides(guides);
            }
            
            @Override
            public void onComplete() {
                // The indicator is hidden after the base onComplete runs, which follows the
                // delivery of the list in next.
                super.onComplete();
                if (mView != null) mView.hideLoading();
            }
        });
    }

}
