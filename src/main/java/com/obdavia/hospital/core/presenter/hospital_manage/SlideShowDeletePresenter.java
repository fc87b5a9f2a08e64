/*
 * Deletes slideshow images by an id string for HospitalManageView. It sends the string through
 * getSlideShowDetail and reports failure through showError or success through showLoadingState.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.hospital_manage.HospitalManageView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 删除轮播图
 */
public class SlideShowDeletePresenter extends BasePresenter<HospitalManageView> {

    private HospitalRepository api;

    public SlideShowDeletePresenter(HospitalManageView SlideShowDeletePresenter) {
        super(SlideShowDeletePresenter);
        api = new HospitalRepository();

    }




    /**
     * 删除轮播图
     *
     * @param slideIds
     */
    public void deleteSlideShow(String slideIds) {
        Map<String, Object> params = new HashMap<>();
        // The id string is sent unchanged; nothing here splits or checks it.
        params.put("slideIds", slideIds);

        api.getSlideShowDetail(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            // The response body is ignored; success is signalled only from onComplete.
            @Override
            public void next(Object object) {
            }

            @Override
            public void error(String rxError) {
                if (mView != null) {
                    mView.showError(rxError);
                }
            }

            @Override
            public void onComplete() {
                // Unlike SlideShowPresenter.deleteSlideShows, no id is passed back: the view gets
                // only showLoadingState, after the base onComplete.
                super.onComplete();
                if (mView != null) {
                    //删除成功
                    mView.showLoadingState();
                }
            }
        });
    }


}
