/*
 * Runs a paged search for western drugs, filtered by category and an optional name keyword. Each
 * page reaches the view either as a fresh result or as more results.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.SearchWesternDrug;
import com.obdavia.hospital.core.view.index.WesternDrugSearchView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class WesternDrugSearchPresenter extends BasePresenter<WesternDrugSearchView> {

    private HospitalRepository api;

    public WesternDrugSearchPresenter(WesternDrugSearchView view) {
        super(view);
        this.api = new HospitalRepository();
    }

    /**
     * page is final so the observer can read it when choosing how to show the reply.
     */
    public void searchWesternDrugs(final int page, String keyWord, String drugCategory) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The category is always sent, even when null. The keyword is sent as drugName only when
        // non-empty, so a blank keyword searches by category and page alone.
        map.put("drug_category", drugCategory);
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("drugName", keyWord);
        }
        api.searchWesternDrug(map).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {
                onDrugLoaded((SearchWesternDrug) data);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            // The payload is cast to SearchWesternDrug. A page value of 1 or below, such as 0,
            // goes to showSearchResult.
            public void onDrugLoaded(SearchWesternDrug bean) {
                // pages after the first are appended to the shown results
                if (page > 1) {
                    mView.showMoreSearchResult(bean);
                } else {
                    mView.showSearchResult(bean);
                }
            }
        });
    }
}
