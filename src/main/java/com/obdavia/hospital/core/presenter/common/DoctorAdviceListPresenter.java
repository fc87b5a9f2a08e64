/*
 * Loads a doctor's advices page by page, with an optional time window, and deletes single advices,
 * passing results to a DoctorAdviceListView. Both load methods ask for 10 items per page and
 * branch on page. Page 1 shows a progress message and replaces the list, and any higher page
 * appends. deleteAdvice reports success from onComplete by handing back the same advice object it
 * was given.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.DoctorAdvice;
import com.obdavia.hospital.core.view.common.DoctorAdviceListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DoctorAdviceListPresenter extends BasePresenter<DoctorAdviceListView> {

    private HospitalRepository api;
    public DoctorAdviceListPresenter(DoctorAdviceListView view){
        super(view);
        api = new HospitalRepository();
    }

    /**
     * page is final so that the anonymous callbacks can read it. A page of 0 or below also
     * replaces the list, but shows no progress message, because only page 1 triggers it.
     */
    public void loadAdvices(String doctorId,final int page,int adviceType){
        Map<String,Object> params = new HashMap<>();
        params.put("doctorId",doctorId);
        params.put("page",page);
        params.put("pSize",10);
        params.put("adviceType",adviceType);
        api.getDoctorAdvices(params).subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // Only the first page shows the empty message, so loading later pages while
                // scrolling shows no progress message.
                if(page==1){
                    mView.showMessage("");
                }
            }

            @Override
            public void next(Object o) {
                // Casts the response to List<DoctorAdvice> without checking it. The unchecked
                // generic cast cannot catch wrong element types here; they would fail later, where
                // the elements are used.
                this.handleAdvices((List<DoctorAdvice>) o);
            }

            public void handleAdvices(List<DoctorAdvice> adviceList){
                if(mView!=null){
                    mView.showLoading();
                    if(page>1) {
                        mView.appendDoctorAdvices(adviceList);
                    }else {
                        mView.showDoctorAdvices(adviceList);
                    }
                }
            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showError(code);
                    mView.showLoading();
                }
            }
        });
    }

    /**
     * Sends only advice.id, through api.saveAdvice. The view receives the object it passed in, not
     * a server copy, because next ignores the body.
     */
    public void deleteAdvice(final DoctorAdvice advice){
        Map<String,Object> params = new HashMap<>();
        params.put("id",advice.id);
        api.saveAdvice(params).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if(mView!=null){
                    mView.showMessage("删除中");
                }
            }

            @Override
            public void next(Object o) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(mView!=null){
                    mView.showLoading();
                    mView.showDoctorAdvice(advice);
                }
            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showError(code);
                    mView.showLoading();
                }
            }
        });
    }

    /**
     * Works like loadAdvices but also sends startTime and endTime, passed through unchanged in
     * whatever unit the caller uses. The paging rules and view calls match loadAdvices.
     */
    public void loadAdvicesByTime(String doctorId,final int page,long startTime,long endTime,int adviceType){
        Map<String,Object> params = new HashMap<>();
        params.put("doctorId",doctorId);
        params.put("page",page);
        params.put("pSize",10);
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        params.put("adviceType",adviceType);
        api.getDoctorAdvices(params).subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if(page==1){
                    mView.showMessage("");
                }
            }

            @Override
            public void next(Object o) {
                this.handleAdvices((List<DoctorAdvice>) o);
            }

            public void handleAdvices(List<DoctorAdvice> adviceList){
                if(mView!=null){
                    mView.showLoading();
                    if(page>1) {
                        mView.appendDoctorAdvices(adviceList);
                    }else {
                        mView.showDoctorAdvices(adviceList);
                    }
                }
            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showError(code);
                    mView.showLoading();
                }
            }
        });
    }
}
