/*
 * Fetches the list of form types from the repository and passes it to a FormTypeView. The request
 * takes no parameters; the observer calls showFormTypeError with a loading text when it starts,
 * and on a result or an error calls showLoadingState before showing the list or the message.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FormType;
import com.obdavia.hospital.core.view.index.FormTypeView;
import com.melvarex.base.net.RxObserver;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class FormTypePresenter extends BasePresenter<FormTypeView> {


    /**
     * Created in the constructor and used only by loadFormTypes.
     */
    private HospitalRepository service;

    public FormTypePresenter(FormTypeView view) {
        super(view);
        this.service = new HospitalRepository();
    }

    /**
     * 加载表单类别信息
     */
    public void loadFormTypes() {
        service.getFormTypes()
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showFormTypeError("加载中");
                        }

                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast: a payload that is not a List fails here, while a List of
                        // other element types fails only when the view uses it.
                        List<FormType> formTypes = (List<FormType>) o;
                        showFormTypes(formTypes);
                    }

                    // Helper on the anonymous observer, reached only from next.
                    public void showFormTypes(List<FormType> formTypes) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showFormTypes(formTypes);
                        }
                    }

                    // There is no onComplete override, so showLoadingState runs only from showFormTypes
                    // or from here.
                    @Override
                    public void error(String message) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(message);
                        }
                    }
                });
    }

}
