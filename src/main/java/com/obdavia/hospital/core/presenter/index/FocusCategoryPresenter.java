/*
 * Loads the focus categories a doctor keeps and adds a patient to one of them, reporting each
 * outcome to a FocusCategoryView. Both methods put ids into a map, pass it to a HospitalRepository
 * call and subscribe an anonymous RxObserver whose callbacks forward to mView. Each Disposable is
 * added to the inherited mCompositeDisposable, and each view call is guarded by a null check on
 * mView.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FocusCategory;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.view.index.FocusCategoryView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class FocusCategoryPresenter extends BasePresenter<FocusCategoryView> {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private HospitalRepository service;

    public FocusCategoryPresenter(FocusCategoryView view) {
        super(view);
        this.service = new HospitalRepository();
    }

    /**
     * 根据医生id加载该医生重点关注的分类
     *
     * @param doctorId 医生id
     */
    public void loadCategories(String doctorId) {
        Map<String, Object> map = new HashMap<>();
        // This is the only key sent; doctorId is not checked, so a null id goes in as a null map
        // value, which HashMap accepts.
        map.put("doctorId", doctorId);
        service.getFocusCategories(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showFocusError("");
                        }
                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast: a payload that is not a List throws ClassCastException
                        // here, while a List holding other element types fails only when the view
                        // reads its elements.
                        List<FocusCategory> categories = (List<FocusCategory>) o;
                        showCategories(categories);
                    }

                    // Helper on the anonymous observer, not an RxObserver callback; it calls
                    // showLoadingState before passing the list on.
                    public void showCategories(List<FocusCategory> categories) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showFocusCategories(categories);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(message);
                        }
                    }
                });
    }

    /**
     * 将用户加入到医生的重点关注分类中
     *
     * @param doctorId 医生id
     * @param category 重点关注分类
     * @param patient  需要加入分类中的用户
     */
    public void assignPatient(String doctorId, FocusCategory category, Patient patient) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        // category and patient are dereferenced here, so both must be non-null; their ids plus
        // doctorId make up the whole request.
        map.put("categoryId", category.categoryId);
        map.put("userId", patient.userId);
        service.saveFocus(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // The response body is not read; success is taken from completion alone.
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        // After the superclass handling, the view gets back the same category and
                        // patient objects that were passed to assignPatient, not data from the
                        // server.
                        super.onComplete();
                        if (mView != null) {
                            mView.showFocusCategory(category, patient);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if (mView != null) {
                            mView.showError(message);
                        }
                    }
                });
    }
}
