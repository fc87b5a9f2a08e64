/*
 * Loads three kinds of data for a doctor's sharing screen: a share URL, an education article
 * result, and the full list of one article type. Each public method builds its own parameter map
 * and calls one repository method. It then subscribes an RxObserver that registers its Disposable
 * in the inherited mCompositeDisposable and forwards the result or error message to the view only
 * while mView is non-null. The three calls are independent of each other, so they can be made in
 * any order. Their results reach the view in whatever order the responses arrive.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.EduArticle;
import com.obdavia.hospital.core.entry.EduArticleResult;
import com.obdavia.hospital.core.entry.ShareUrl;
import com.obdavia.hospital.core.view.index.EduArticleShareView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DoctorSharePresenter extends BasePresenter<EduArticleShareView> {
    private HospitalRepository api;

    public DoctorSharePresenter(EduArticleShareView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * Both ids are put in the map as given, so a null id is stored as a null value rather than
     * left out.
     */
    public void loadShareUrl(String doctorId, String hospitalId){
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("hospitalId", hospitalId);
        api.getDoctorShareUrl(map)
                .subscribe(new RxObserver<ShareUrl>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(ShareUrl result) {
                        if(mView != null){
                            mView.showShareUrl(result);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showError(message);
                        }
                    }
                });
    }

    /**
     * Only doctorId is sent, and the whole response object goes to showEduArticleResult unchanged.
     */
    public void loadArticleDetail(String doctorId){
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        api.getEduArticleResult(map)
                .subscribe(new RxObserver<EduArticleResult>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(EduArticleResult result) {
                        if(mView != null){
                            mView.showEduArticleResult(result);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showError(message);
                        }
                    }
                });
    }

    /**
     * Requests page 1 with a page size of Integer.MAX_VALUE, which asks for every article of type
     * 4 in a single response. Because nothing pages further, the view receives the complete list
     * through one showEduArticleList call.
     */
    public void loadAllArticles(String doctorId){
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("articleType", 4);
        map.put("pSize", Integer.MAX_VALUE);
        map.put("page", 1);
        api.getEduArticleList(map)
                .subscribe(new RxObserver<List<EduArticle>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<EduArticle> result) {
                        if(mView != null){
                            mView.showEduArticleList(result);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showError(message);
                        }
                    }
                });
    }
}
