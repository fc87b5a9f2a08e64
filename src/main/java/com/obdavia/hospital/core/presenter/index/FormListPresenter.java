/*
 * Loads one page of forms for a doctor and routes it to a FormListView, either as a fresh list or
 * as an appended page. loadFormList builds the query and calls HospitalRepository.getForms. It
 * then chooses between showForms and showMoreForms from the page number it was given.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Form;
import com.obdavia.hospital.core.view.index.FormListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class FormListPresenter extends BasePresenter<FormListView> {

    private HospitalRepository api = new HospitalRepository();

    public FormListPresenter(FormListView view) {
        super(view);
    }

    /**
     * 加载表单列表
     */
    public void loadFormList(final int page, String doctorId, boolean isPublic) {
        // Page size is fixed at 10 and formType at 1; isPublic is sent as isPublicForm.
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("page", page);
        params.put("pSize", 10);
        params.put("formType", 1);
        params.put("isPublicForm", isPublic);
        api.getForms(params)
                .subscribe(new RxObserver<List<Form>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<Form> forms) {
                        handleForms(forms);
                    }

                    // page is final so the anonymous observer can read it. Page 1 or lower goes to
                    // showForms and anything higher to showMoreForms; for example, page 1 calls
                    // showForms and page 2 calls showMoreForms.
                    private void handleForms(List<Form> forms) {
                        if (mView != null) {
                            if (page > 1) {
                                mView.showMoreForms(forms);
                            } else {
                                mView.showForms(forms);
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                        }
                    }
                });
    }
}
