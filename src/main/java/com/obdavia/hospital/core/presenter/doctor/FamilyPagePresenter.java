/*
 * Pages through a doctor's family list, ten entries per request, and feeds a FamilyListView,
 * replacing the list on page 1 and appending on later pages. loadFamilyPage sends doctorId, p and
 * pSize to the repository's user-scoped family list call and registers the Disposable with the
 * inherited composite. The captured page number decides both whether the start message is shown
 * and which view method receives the rows.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.view.common2.FamilyListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 家庭签约列表业务逻辑控制
 */
public class FamilyPagePresenter extends BasePresenter<FamilyListView> {
    private HospitalRepository repository = new HospitalRepository();

    public FamilyPagePresenter(FamilyListView baseView) {
        super(baseView);
    }

    public void loadFamilyPage(String doctorId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("p", page);
        map.put("pSize", 10);
        repository.getFamilyListByUser(map).subscribe(new RxObserver<List<Family>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The start message is shown only for the first page.
                if (mView != null && page == 1) {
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
                    // For example, page 1 calls showFamilies and replaces the rows, and page 2
                    // calls appendFamilies; a page of 0 or below also goes to showFamilies.
                    if (page > 1) {
                        mView.appendFamilies(list);
                    } else {
                        mView.showFamilies(list);
                    }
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
