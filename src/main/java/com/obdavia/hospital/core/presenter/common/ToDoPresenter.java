/*
 * Loads a paged to-do list for a user or doctor and marks single items as read. loadToDoList
 * requests ten items per page and either replaces or extends the shown list, depending on the page
 * number. refresh is called on errors, on completion and before a first page is shown.
 * completeToDo sends one item id and reports only errors back to the view.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.ToDoItem;
import com.obdavia.hospital.core.view.common.ToDoView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 描述:待办界面
 */
public class ToDoPresenter extends BasePresenter<ToDoView> {
    private HospitalRepository api = new HospitalRepository();

    public ToDoPresenter(ToDoView view) {
        super(view);
    }

    public void loadToDoList(String userOrDoctorId, int type, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("userOrDoctorId", userOrDoctorId);
        params.put("toDoType", type);
        params.put("page", page);
        // Page size is fixed at 10 and the caller supplies only the page number; the page > 1
        // check below treats 1 as the first page.
        params.put("pSize", 10);

        api.getToDoItems(params)
                .subscribe(new RxObserver<List<ToDoItem>>() {
                    @Override
                    public void next(List<ToDoItem> list) {
                        onToDoListLoaded(list);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void onToDoListLoaded(List<ToDoItem> list) {
                        if (mView != null) {
                            // Page 1, or any value below 2, resets the list with refresh and then
                            // showToDoItems. Page 2 and above append, so page 3 adds the third
                            // block of ten items.
                            if (page > 1) {
                                mView.appendToDoItems(list);
                            } else {
                                mView.refresh();
                                mView.showToDoItems(list);
                            }
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            // refresh is called on both terminal paths, error here and onComplete
                            // below, and also before a first page is shown.
                            mView.refresh();
                            mView.showError(errorMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.refresh();
                        }
                    }
                });
    }

    /**
     * 标记为已阅
     */
    public void completeToDo(String toDoId){
        Map<String, Object> params = new HashMap<>();
        params.put("toDoId",toDoId);
        // The request goes through getToDoDetail; its String response is ignored, and only an
        // error reaches the view.
        api.getToDoDetail(params).subscribe(new RxObserver<String>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(String s) {

            }

            @Override
            public void error(String errorMessage) {
                if (mView != null) {
                    mView.showError(errorMessage);
                }
            }
        });
    }
}
