/*
 * Serves a consultation list screen through an OpinionCollectionView with two independent
 * requests: one for the opinion collection list and one for a reward description. Each request
 * builds a one-entry map, subscribes to its own repository call, and adds its Disposable to the
 * inherited composite, so both can run at once and be disposed together. Only the list request
 * shows a start message and calls showLoading. The reward request just hands its single object, or
 * the error text, to the view.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.OpinionCollection;
import com.obdavia.hospital.core.entry.RewardDescription;
import com.obdavia.hospital.core.view.common2.OpinionCollectionView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 会诊列表业务逻辑控制
 */
public class OpinionCollectionPresenter2 extends BasePresenter<OpinionCollectionView> {
    private HospitalRepository repository = new HospitalRepository();

    public OpinionCollectionPresenter2(OpinionCollectionView view) {
        super(view);
    }

    public void loadOpinionCollections() {
        Map<String, Object> map = new HashMap<>();
        // The fixed value 4 under parameter is the only thing sent, so every call asks for the
        // same list.
        map.put("parameter", 4);
        repository.getOpinionCollections(map).subscribe(new RxObserver<List<OpinionCollection>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("加载中");
                }
            }

            @Override
            public void next(List<OpinionCollection> list) {
                handleCollections(list);
            }

            public void handleCollections(List<OpinionCollection> list) {
                if (mView != null) {
                    // Here the list is shown before showLoading, the opposite order from the
                    // family and team presenters in this package.
                    mView.showOpinionCollections(list);
                    mView.showLoading();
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

    public void loadRewardDescription() {
        Map<String, Object> map = new HashMap<>();
        // type is fixed at 2, and the request takes no caller input.
        map.put("type", 2);
        repository.getRewardDescription(map).subscribe(new RxObserver<RewardDescription>() {
            @Override
            public void subscribe(Disposable d) {
                // No start message is shown, so this request runs without a visible loading state,
                // although errors still reach showError.
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(RewardDescription panel) {
                handleRewardDescription(panel);
            }

            public void handleRewardDescription(RewardDescription rewardDescription) {
                if (mView != null) {
                    mView.showRewardDescription(rewardDescription);
                }
            }

            @Override
            public void error(String err) {
                if (mView != null) {
                    mView.showError(err);
                }
            }
        });
    }
}
