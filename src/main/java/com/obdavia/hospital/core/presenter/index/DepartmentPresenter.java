/*
 * Supplies a DepartmentView with the department tree and the list of positions. loadDepartments
 * fetches all departments, shows them and at once shows the child list of the first one.
 * loadChildDepartments later swaps in the child list of whichever department the view passes, with
 * no network call. loadPositions is a separate request whose result goes to showPositions. Both
 * requests keep their Disposable in the inherited mCompositeDisposable and report failures through
 * showError.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Position;
import com.obdavia.hospital.core.view.index.DepartmentView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DepartmentPresenter extends BasePresenter<DepartmentView> {
    private HospitalRepository model = new HospitalRepository();

    public DepartmentPresenter(DepartmentView view) {
        super(view);
    }

    /**
     * No parameters are sent; each Department in the response carries its children in childList,
     * which loadChildDepartments relies on later.
     */
    public void loadDepartments() {
        model.getAllDepartments()
                .subscribe(new RxObserver<List<Department>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(List<Department> departments) {
                        handleDepartments(departments);
                    }

                    @Override
                    public void error(String errorMessage) {
                        // Only the message is reported; whatever department lists the view already
                        // shows are left as they are.
                        if (mView != null) {
                            mView.showError(errorMessage);
                        }
                    }

                    public void handleDepartments(List<Department> departments) {
                        if (mView != null) {
                            mView.showDepartments(departments);
                            // The first department acts as the initial selection. An empty list
                            // has none, so its sub-department list stays as it is.
                            if (!departments.isEmpty()) {
                                mView.showSubDepartments(departments.get(0).childList);
                            }
                        }
                    }
                });
    }

    public void loadChildDepartments(Department department) {
        // Reads the childList that arrived with the department tree, so no request is made. mView
        // is used without a null check, so the view must be attached.
        mView.showSubDepartments(department.childList);
    }

    public void loadPositions() {
        // Independent of loadDepartments. The two requests may finish in either order, since each
        // one updates a different part of the view.
        model.getAllPositions()
                .subscribe(new RxObserver<List<Position>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(List<Position> departments) {
                        handlePositions(departments);
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            // A failure here does not affect the department lists; only the error
                            // text is passed on.
                            mView.showError(errorMessage);
                        }
                    }

                    public void handlePositions(List<Position> positions) {
                        if (mView != null) {
                            mView.showPositions(positions);
                        }
                    }
                });
    }
}
