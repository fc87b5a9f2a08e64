/*
 * Creates medication reminders and uploads drug photos for a medication reminder screen.
 * saveRemind and saveRemindForUser build the same reminder map, the second adding remindUserName,
 * and both call getMedicationReminder. Each shows a progress text when the request starts, passes
 * the result on success, and calls hideProgress after an error. uploadDrugImages sends a separate
 * multipart request for each drug that has a path, so results arrive as several independent
 * showMedicationImages calls in response order rather than as one combined list. Every Disposable
 * goes into the inherited mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.InfusionDrug;
import com.obdavia.hospital.core.entry.MedicationReminderResult;
import com.obdavia.hospital.core.entry.PharmacyRemind;
import com.obdavia.hospital.core.view.index.MedicationReminderView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PharmacyRemindPresenter extends BasePresenter<MedicationReminderView> {
    private HospitalRepository api;

    public PharmacyRemindPresenter(MedicationReminderView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * Every reminder field except custom is sent whether or not it is null. custom is added only
     * when it is non-empty, and createType is fixed at 1.
     */
    public void saveRemind(String doctorId, String userId, PharmacyRemind remind){
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("userId", userId);
        map.put("drugName", remind.drugName);
        map.put("withdrawalTime", remind.withdrawalTime);
        map.put("startTime", remind.startTime);
        map.put("endTime", remind.endTime);
        map.put("isEveryDay", remind.isEveryDay);
        map.put("createType", 1);
        if(!TextUtils.isEmpty(remind.custom)){
            map.put("custom", remind.custom);
        }
        api.getMedicationReminder(map)
                .subscribe(new RxObserver<MedicationReminderResult>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if(mView != null)
                            mView.showProgress("上传中");
                    }

                    @Override
                    public void next(MedicationReminderResult result) {
                        if(mView != null)
                            mView.showMedicationReminder(result);
                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showError(message);
                            mView.hideProgress();
                        }
                    }
                });
    }

    /**
     * This builds the same map as saveRemind plus remindUserName, so the two maps stay in step
     * only if both are edited together.
     */
    public void saveRemindForUser(String doctorId, String userId, String remindUserName, PharmacyRemind remind){
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("userId", userId);
        map.put("remindUserName", remindUserName);
        map.put("drugName", remind.drugName);
        map.put("withdrawalTime", remind.withdrawalTime);
        map.put("startTime", remind.startTime);
        map.put("endTime", remind.endTime);
        map.put("isEveryDay", remind.isEveryDay);
        map.put("createType", 1);
        if(!TextUtils.isEmpty(remind.custom)){
            map.put("custom", remind.custom);
        }
        api.getMedicationReminder(map)
                .subscribe(new RxObserver<MedicationReminderResult>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if(mView != null)
                            mView.showProgress("上传中");
                    }

                    @Override
                    public void next(MedicationReminderResult result) {
                        if(mView != null)
                            mView.showMedicationReminder(result);
                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showError(message);
                            mView.hideProgress();
                        }
                    }
                });
    }

    /**
     * Drugs with a null or empty path are skipped, so a list with no paths sends nothing and the
     * view gets no callback at all. Each file name uses the loop index i, not a count of the files
     * actually uploaded.
     */
    public void uploadDrugImages(String sessionId, List<InfusionDrug> drugs){
        for(int i = 0; i < drugs.size(); i ++){
            InfusionDrug item = drugs.get(i);
            if(TextUtils.isEmpty(item.path)){
                continue;
            }
            File file = new File(item.path);
            Map<String, RequestBody> fileMap = new LinkedHashMap<>();
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The map key carries the multipart file name into the part header by joining the
            // fixed prefix, the word drug and the index. For example, the drug at index 2 gets a
            // name ending in drug2.jpeg even if the drugs before it were skipped.
            fileMap.put("file\";fileName=\"xxx"+"drug"+i+".jpeg", requestFile);
            Map<String,Object> maps = new HashMap<>();
            // sessionId is optional and is left out of the fields when it is empty, while feature
            // is always set to pharmacyRemind.
            if(!TextUtils.isEmpty(sessionId)){
                maps.put("sessionId", sessionId);
            }
            maps.put("feature", "pharmacyRemind");
            api.uploadImages(fileMap, maps)
                    .subscribe(new RxObserver<List<Image>>(){

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void next(List<Image> result) {
                            if(mView != null){
                                mView.showMedicationImages(result);
                            }
                        }

                        @Override
                        public void error(String message) {
                            // A failed upload reports a fixed failure text through
                            // showMedicationError instead of the server message, once for each
                            // drug whose upload fails.
                            mView.showMedicationError("保存失败");
                        }

                    });
        }
    }
}
