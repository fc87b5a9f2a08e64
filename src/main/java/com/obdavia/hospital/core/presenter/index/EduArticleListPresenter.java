/*
 * Loads a doctor's education articles ten per page and sends each page to the view either as a
 * fresh list or as an appended page. loadArticles builds the request, and its observer uses the
 * page number to choose which view methods to call. Callers must pass 1 for a first load or
 * refresh and higher numbers for later pages.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.EduArticle;
import com.obdavia.hospital.core.view.index.EduArticleListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class EduArticleListPresenter extends BasePresenter<EduArticleListView> {
    private HospitalRepository api;

    public EduArticleListPresenter(EduArticleListView view) {
        super(view);
        api = new HospitalRepository();
    }

    public void loadArticles(int page, String doctorId, int articleType){
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("doctorId",doctorId);
        map.put("pSize",10);
        map.put("articleType", articleType);
        api.getEduArticles(map)
                .subscribe(new RxObserver<List<EduArticle>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // Only a first-page request calls showEduArticleError with an empty
                        // string, and it does so as soon as the request is subscribed. Later pages
                        // leave the current view state alone.
                        if(page == 1)
                            mView.showEduArticleError("");
                    }

                    @Override
                    public void next(List<EduArticle> result) {
                        // Page 2 or higher appends through showMoreEduArticles. Page 1, or any
                        // lower value, calls showLoadingState and then replaces the list through
                        // showEduArticles.
                        if(page > 1){
                            mView.showMoreEduArticles(result);
                        }else {
                            mView.showLoadingState();
                            mView.showEduArticles(result);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showLoadingState();
                            mView.showError(message);
                        }
                    }
                });
    }
}
