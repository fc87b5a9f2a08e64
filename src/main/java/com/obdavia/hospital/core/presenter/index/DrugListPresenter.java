/*
 * Loads pages of drugs for a DrugListView, either filtered by the view's chosen insurance, type
 * and price order or searched by name. loadDrugs and searchDrugs both call getDrugs with the
 * hospital id, the page and a page size of 10, and they differ only in how the query is built.
 * Their observers behave the same way. On subscription they set the view keyword to a fixed text
 * when the page index is 1. They replace the list for a page index of 1 or below, append
 * otherwise, and call showError with resetPaging on failure.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Drug;
import com.obdavia.hospital.core.entry.DrugType;
import com.obdavia.hospital.core.entry.Insurance;
import com.obdavia.hospital.core.entry.Price;
import com.obdavia.hospital.core.view.index.DrugListView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugListPresenter extends BasePresenter<DrugListView> {
    private HospitalRepository model = new HospitalRepository();

    public DrugListPresenter(DrugListView view) {
        super(view);
    }

    public void loadDrugs(String hospitalId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("page", page);
        params.put("pSize", 10);
        // Per call, at most one of isMedicalInsurance or isOtc is sent, chosen by an exact match
        // on the insurance name. A name matching none of the four strings adds no insurance
        // filter.
        if (mView.getInsurance() != null) {
            Insurance insurance = mView.getInsurance();
            // For example, "医保药品" sends isMedicalInsurance=1, "非医保药品" sends 0, and "处方药品" sends
            // isOtc=1.
            if ("医保药品".equals(insurance.name)) {
                params.put("isMedicalInsurance", 1);
            } else if ("非医保药品".equals(insurance.name)) {
                params.put("isMedicalInsurance", 0);
            } else if ("处方药品".equals(insurance.name)) {
                params.put("isOtc", 1);
            } else if ("非处方药品".equals(insurance.name)) {
                params.put("isOtc", 0);
            }
        }
        if (mView.getDrugType() != null) {
            DrugType drugType = mView.getDrugType();
            // The name "全部" leaves drugType out, so the query has no type filter; any other name
            // sends that type's id.
            if (!"全部".equals(drugType.name)) {
                params.put("drugType", drugType.id);
            }
        }
        if (mView.getPrice() != null) {
            Price price = mView.getPrice();
            // An exact name match gives priceSort 1 for "升序" and 0 for "降序"; any other name leaves
            // priceSort out.
            if ("升序".equals(price.name)) {
                params.put("priceSort", 1);
            } else if ("降序".equals(price.name)) {
                params.put("priceSort", 0);
            }
        }
        model.getDrugs(params)
                .subscribe(new RxObserver<List<Drug>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        // Both this check and handleDrugs read the view's page index rather than
                        // the page argument, so if the two differ, the branch follows the view's
                        // value.
                        if (mView.getPageIndex() == 1)
                            mView.setKeyword("加载中");
                    }

                    @Override
                    public void next(List<Drug> drugs) {
                        handleDrugs(drugs);
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                            // resetPaging is called here but not on completion, because this
                            // observer does not override onComplete.
                            mView.resetPaging();
                        }
                    }

                    public void handleDrugs(List<Drug> drugs) {
                        if (mView != null) {
                            // A page index of 2 or above appends the drugs; 1 or below replaces
                            // the list and resets paging.
                            if(mView.getPageIndex() > 1) {
                                mView.appendDrugs(drugs);
                            } else {
                                mView.showDrugs(drugs);
                                mView.resetPaging();
                            }
                        }
                    }
                });
    }

    /**
     * The insurance, type and price selections held by the view are not read here; only the name
     * narrows the query.
     */
    public void searchDrugs(String hospitalId, int page, String drugName) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("page", page);
        params.put("pSize", 10);
        // A null or empty name, checked with TextUtils.isEmpty, leaves drugName out, so the query
        // then matches loadDrugs with no filters selected.
        if(!TextUtils.isEmpty(drugName))
            params.put("drugName", drugName);
        model.getDrugs(params)
                .subscribe(new RxObserver<List<Drug>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        // Same page-index check as in loadDrugs: the fixed text is set only when
                        // the view's page index is 1.
                        if (mView.getPageIndex() == 1)
                            mView.setKeyword("加载中");
                    }

                    @Override
                    public void next(List<Drug> drugs) {
                        handleDrugs(drugs);
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                            mView.resetPaging();
                        }
                    }

                    // Same replace-or-append rule as loadDrugs, so search results and filtered
                    // results share one list in the view.
                    public void handleDrugs(List<Drug> drugs) {
                        if (mView != null) {
                            if(mView.getPageIndex() > 1) {
                                mView.appendDrugs(drugs);
                            } else {
                                mView.showDrugs(drugs);
                                mView.resetPaging();
                            }
                        }
                    }
                });
    }

}
