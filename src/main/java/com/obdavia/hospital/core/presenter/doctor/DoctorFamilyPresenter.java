/*
 * Loads one page of a doctor's families, ten per page, and feeds them to a FamilyListView,
 * replacing the list on page 1 and appending on later pages. loadFamilies sends doctorId, p and
 * pSize to the repository and registers the Disposable with the inherited composite. The page
 * argument is captured by the anonymous observer and decides both whether a start message is shown
 * and whether rows are replaced or appended.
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
 * 家庭列表业务逻辑控制
 */
public class DoctorFamilyPresenter extends BasePresenter<FamilyListView> {

    private HospitalRepository repository = new HospitalRepository();

    public DoctorFamilyPresenter(FamilyListView view) {
        super(view);
    }

    public void loadFamilies(String doctorId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("p", page);
        map.put("pSize", 10);
        repository.getFamilies(map).subscribe(new RxObserver<List<Family>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // Only page 1 shows the start message, so later pages load without it.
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
                    // For example, page 2 appends to the rows already shown, page 1 replaces them,
                    // and a page of 0 or below also takes the replace branch.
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
