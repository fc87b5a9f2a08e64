/*
 * Drives a form screen: it loads a form layout by key, saves a filled-in form, and lists a
 * doctor's public forms. Each method sends one parameter map to one repository call. Its observer
 * adds the Disposable to the inherited mCompositeDisposable and reports to the view only when
 * mView is non-null. loadForm shows a loading text when the request starts and hides it on both
 * success and error. saveForm reports success only through onComplete. saveForm and
 * loadPublicForms both send formType 1.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Form;
import com.obdavia.hospital.core.entry.LayOutWidget;
import com.obdavia.hospital.core.view.index.FormView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class FormPresenter extends BasePresenter<FormView> {
    private HospitalRepository api;

    public FormPresenter(FormView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * The loading text goes through showFormError when the request is subscribed. hideLoadingState
     * runs before the layout is shown on success and after the message is shown on error, so the
     * indicator clears on either outcome.
     */
    public void loadForm(final String formKey){
        Map<String, Object> map = new HashMap<>();
        map.put("formKey", formKey);
        api.getLayoutWidget(map)
                .subscribe(new RxObserver<LayOutWidget>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if(mView != null)
                            mView.showFormError("加载中");
                    }

                    @Override
                    public void next(LayOutWidget result) {
                        if(mView != null){
                            mView.hideLoadingState();
                            mView.showLayoutWidget(result);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showError(message);
                            mView.hideLoadingState();
                        }
                    }
                });
    }

    /**
     * listDyncItem is sent as a single string that the caller has already built. The response body
     * is ignored, and showLoadingState is called only after the request completes, never on error.
     */
    public void saveForm(String name, String hospitalId, String doctorId, String listDyncItem){
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("hospitalId", hospitalId);
        map.put("doctorId", doctorId);
        map.put("listDyncItem", listDyncItem);
        map.put("formType", 1);
        api.saveForm(map)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showError(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(mView != null){
                            mView.showLoadingState();
                        }
                    }
                });
    }

    /**
     * Page 1 with Integer.MAX_VALUE as the page size requests the whole list in one response, so
     * no follow-up paging call is made.
     */
    public void loadPublicForms(String doctorId){
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("page", 1);
        map.put("pSize", Integer.MAX_VALUE);
        map.put("formType", 1);
        map.put("isPublicForm", true);
        api.getForms(map)
                .subscribe(new RxObserver<List<Form>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<Form> result) {
                        if(mView != null){
                            mView.showForms(result);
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
