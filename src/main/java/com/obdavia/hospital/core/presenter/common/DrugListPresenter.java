/*
 * Loads the drug list into an LmjDrugView one page at a time, 10 items per page. Page 1 shows a
 * progress message and replaces the list, and any higher page appends.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.LmjDrugBean;
import com.obdavia.hospital.core.view.common.LmjDrugView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DrugListPresenter extends BasePresenter<LmjDrugView> {

    private HospitalRepository api;
    public DrugListPresenter(LmjDrugView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * page is final so that the callbacks can branch on it. A page of 0 or below replaces the list
     * without showing the message.
     */
    public void loadDrugs(final int page){
        Map<String ,Object> params = new HashMap<>();
        // drugName is always sent as an empty string, so this method cannot search by name.
        params.put("drugName","");
        params.put("page",page);
        params.put("pSize",10);
        api.getLmjDrugs(params).subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if(page==1){
                    mView.showMessage("");
                }
            }

            @Override
            public void next(Object o) {
                // Casts the response to List<LmjDrugBean> without checking it.
                this.handleDrugs((List<LmjDrugBean>) o);
            }

            public void handleDrugs(List<LmjDrugBean> drugs){
                if(mView!=null){
                    mView.showLoading();
                    // Only pages above 1 are appended; every other value replaces what the view
                    // holds.
                    if(page>1) {
                        mView.appendDrugs(drugs);
                    }else {
                        mView.showDrugs(drugs);
                    }
                }
            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showLoading();
                    mView.showError(code);
                }
            }
        });
    }
}
