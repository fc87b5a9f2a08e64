/*
 * Loads a hospital's slideshow list and deletes slides for SlideShowListView, following the same
 * pattern as ReleasingNoticePresenter. The load passes an empty status text on subscribe, then
 * calls showLoadingState before the list or the error. The delete sends a slideIds string and
 * reports a separate local slideId on completion.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.SlideShow;
import com.obdavia.hospital.core.view.hospital_manage.SlideShowListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 轮播图
 */
public class SlideShowPresenter extends BasePresenter<SlideShowListView> {

    private HospitalRepository api;

    public SlideShowPresenter(SlideShowListView SlideShowView) {
        super(SlideShowView);
        api = new HospitalRepository();

    }

    /**
     * 加载轮播图列表
     */
    public void loadSlideShows(String hospitalId) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);

        api.getSlideShows(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                if (mView != null) {
                    // An empty string is passed to showSlideError at subscribe time, before any
                    // result.
                    mView.showSlideError("");
                }
            }

            @Override
            public void next(Object object) {
                // Cast of the payload to List<SlideShow>; any non-List payload throws
                // ClassCastException here.
                onSlidesLoaded((List<SlideShow>) object);
            }

            public void onSlidesLoaded(List<SlideShow> datas) {
                if (mView != null) {
                    // showLoadingState runs before showSlides here and before showError on
                    // failure.
                    mView.showLoadingState();
                    mView.showSlides(datas);
                }
            }

            @Override
            public void error(String rxError) {
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showError(rxError);
                }
            }


        });
    }


    /**
     * 删除轮播图
     *
     * @param slideIds
     */
    public void deleteSlideShows(String slideIds, int slideId) {
        Map<String, Object> params = new HashMap<>();
        // Only slideIds goes into the request. slideId stays local and is handed back through
        // onSlideDeleted.
        params.put("slideIds", slideIds);

        // Same getSlideShowDetail request as SlideShowDeletePresenter, but completion reports
        // which slide to remove.
        api.getSlideShowDetail(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            // The response body is ignored; completion alone signals success.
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
                super.onComplete();
                if (mView != null) {
                    mView.onSlideDeleted(slideId);
                }
            }
        });
    }


}
