/*
 * Fetches the drug types of one hospital and hands them to a DrugTypeView. loadDrugTypes wraps the
 * hospital id in a parameter map and subscribes to the repository call. It records the
 * subscription in the inherited mCompositeDisposable, then forwards either the list or the error
 * message to the view.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.DrugType;
import com.obdavia.hospital.core.view.index.DrugTypeView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DrugListPresenter2 extends BasePresenter<DrugTypeView> {

    private HospitalRepository api = new HospitalRepository();

    public DrugListPresenter2(DrugTypeView view) {
        super(view);
    }

    public void loadDrugTypes(String hospitalId) {
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        api.getDrugTypes(map)
                .subscribe(new RxObserver<List<DrugType>>() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<DrugType> types) {
                        onDrugTypes(types);
                    }

                    // This helper is reached from next; when mView is null the list is dropped
                    // instead of delivered.
                    public void onDrugTypes(List<DrugType> drugTypes) {
                        if (mView != null)
                            mView.showDrugTypes(drugTypes);
                    }

                    @Override
                    public void error(String msg) {
                        // Errors arrive as a message string, which is passed to the view
                        // unchanged.
                        if (mView != null)
                            mView.showError(msg);
                    }
                });
    }
}
