/*
 * Handles one consultation through an OpinionCollectionDetailView. All three methods call the same
 * repository getOpinionDetail endpoint and differ in the parameter value they send (3, 2 or 5),
 * with the submit also sending comment fields. Each method adds its Disposable to the inherited
 * composite. Only loadOpinionDetail shows a start message and passes the detail to showDetail. The
 * quiet load drops its result, and the submit reports success by toasting the submitted text in
 * onComplete.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.OpinionCollectionDetail;
import com.obdavia.hospital.core.view.common2.OpinionCollectionDetailView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 会诊详情Presenter
 */

public class OpinionDetailPresenter extends BasePresenter<OpinionCollectionDetailView> {
    private HospitalRepository repository = new HospitalRepository();

    public OpinionDetailPresenter(OpinionCollectionDetailView baseView) {
        super(baseView);
    }

    /**
     * 获取会诊详情
     *
     * @param opinionGroupId 会诊ID
     */
    public void loadOpinionDetail(String opinionGroupId) {
        Map<String, Object> map = new HashMap<>();
        // The argument goes out under the key opinionId, and 3 under parameter sets this call
        // apart from the other two.
        map.put("opinionId", opinionGroupId);
        map.put("parameter", 3);
        repository.getOpinionDetail(map).subscribe(new RxObserver<OpinionCollectionDetail>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("加载中");
                }
            }

            @Override
            public void next(OpinionCollectionDetail list) {
                handleDetail(list);
            }

            public void handleDetail(OpinionCollectionDetail detail) {
                if (mView != null) {
                    mView.showDetail(detail);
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


    /**
     * 获取会诊详情
     *
     * @param opinionGroupId 会诊ID
     */
    public void loadOpinionDetailQuietly(String opinionGroupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opinionId", opinionGroupId);
        map.put("parameter", 2);
        repository.getOpinionDetail(map).subscribe(new RxObserver<OpinionCollectionDetail>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(OpinionCollectionDetail list) {
                handleDetail(list);
            }

            public void handleDetail(OpinionCollectionDetail detail) {
            }

            @Override
            public void error(String err) {
                if (mView != null) {
                    mView.showError(err);
                    // Like loadOpinionDetail, the error path calls showLoading after showError,
                    // even though this request showed no message at the start.
                    mView.showLoading();
                }
            }
        });
    }


    /**
     * 提交会诊意见
     *
     * @param comments   会诊意见
     * @param hospitalId 医院名称
     * @param opinionId  会诊ID
     */
    public void submitComments(final String comments, String hospitalId, String opinionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opinionId", opinionId);
        map.put("comments", comments);
        map.put("hospitalName", hospitalId);
        map.put("parameter", 5);

        repository.getOpinionDetail(map).subscribe(new RxObserver<OpinionCollectionDetail>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(OpinionCollectionDetail list) {
                handleDetail(list);
            }

            public void handleDetail(OpinionCollectionDetail detail) {
            }

            @Override
            public void error(String err) {
                // No showLoading here, because this request never shows the indicator.
                if (mView != null) {
                    mView.showError(err);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    // The toast shows the submitted comment text itself, once the stream finishes
                    // without error.
                    mView.showToast(comments);
                }
            }
        });
    }
}
