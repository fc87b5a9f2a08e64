/*
 * Creates infusion reminders for a user and uploads drug photos attached to them, through a
 * HospitalRepository owned by the presenter. The two save methods build the same reminder map and
 * differ only in that one also sends the name of the person to remind. Both show upload progress
 * on subscribe and hide it on error. The photo upload fires one independent multipart request per
 * list item that has a path, and each request reports its own Image list.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.InfusionDrug;
import com.obdavia.hospital.core.entry.InfusionRemind;
import com.obdavia.hospital.core.entry.InfusionReminderResult;
import com.obdavia.hospital.core.view.index.InfusionReminderView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InfusionRemindPresenter extends BasePresenter<InfusionReminderView> {
    private HospitalRepository api;

    public InfusionRemindPresenter(InfusionReminderView iView) {
        super(iView);
        api = new HospitalRepository();
    }

    /**
     * infusionRemind must be non-null. Its time and drug fields are put as-is, even when null,
     * while custom is sent only when non-empty.
     */
    public void saveInfusionRemind(String doctorId, String userId, InfusionRemind infusionRemind) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("userId", userId);
        map.put("drugName", infusionRemind.drugName);
        map.put("withdrawalTime", infusionRemind.withdrawalTime);
        map.put("startTime", infusionRemind.startTime);
        map.put("endTime", infusionRemind.endTime);
        map.put("isEveryDay", infusionRemind.isEveryDay);
        // createType is fixed at 1 for reminders saved from this presenter.
        map.put("createType", 1);
        if (!TextUtils.isEmpty(infusionRemind.custom)) {
            map.put("custom", infusionRemind.custom);
        }
        api.getInfusionReminder(map)
                .subscribe(new RxObserver<InfusionReminderResult>() {
                    @Override
                    public void next(InfusionReminderResult value) {
                        handleResult(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            // Progress is hidden here only on the error path; on success the view
                            // receives the result through showInfusionReminder.
                            mView.showProgress("上传中");
                        }
                    }

                    public void handleResult(InfusionReminderResult value) {
                        if (mView != null) {
                            mView.showInfusionReminder(value);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                            mView.hideProgress();
                        }
                    }
                });
    }

    /**
     * images must be non-null. Items with an empty path are skipped but still use up their index,
     * so file names keep their list positions. For example, three items with the second path empty
     * upload parts named drug0 and drug2. Every upload is a separate request, so
     * showInfusionImages may be called several times, in any order.
     */
    public void uploadDrugImages(String sessionId, List<InfusionDrug> images) {
        for (int i = 0; i < images.size(); i++) {
            InfusionDrug drugImage = images.get(i);
            if (!TextUtils.isEmpty(drugImage.path)) {
                File drugFile = new File(drugImage.path);
                // A fresh map per item keeps each request to a single file part.
                Map<String, RequestBody> imagesMap = new LinkedHashMap<>();
                RequestBody imageBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), drugFile);
                // part key carries the file name for the multipart upload
                imagesMap.put("file\";fileName=\"" + "xxx" + "drug" + i + ".jpeg", imageBody);
                Map<String, Object> map = new HashMap<>();
                // sessionId is omitted when empty; the feature key is always sent, so the server
                // can tell which feature the image belongs to.
                if (!TextUtils.isEmpty(sessionId)) {
                    map.put("sessionId", sessionId);
                }
                map.put("feature", "infusionRemind");
                api.uploadImages(imagesMap, map).subscribe(new RxObserver<List<Image>>() {
                    @Override
                    public void next(List<Image> value) {
                        handleImages(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void handleImages(List<Image> images) {
                        if (mView != null) {
                            mView.showInfusionImages(images);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        // Uses a fixed message instead of the error text received.
                        mView.showInfusionError("保存失败");
                    }
                });
            }
        }
    }

    /**
     * Same request as saveInfusionRemind, with realName added under remindUserName; the same
     * createType and the same optional custom rule apply.
     */
    public void saveInfusionRemindForUser(String doctorId, String userId, String realName, InfusionRemind infusionRemind) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("userId", userId);
        map.put("remindUserName", realName);
        map.put("drugName", infusionRemind.drugName);
        map.put("withdrawalTime", infusionRemind.withdrawalTime);
        map.put("startTime", infusionRemind.startTime);
        map.put("endTime", infusionRemind.endTime);
        map.put("isEveryDay", infusionRemind.isEveryDay);
        map.put("createType", 1);
        if (!TextUtils.isEmpty(infusionRemind.custom)) {
            map.put("custom", infusionRemind.custom);
        }
        api.getInfusionReminder(map)
                .subscribe(new RxObserver<InfusionReminderResult>() {
                    @Override
                    public void next(InfusionReminderResult value) {
                        handleResult(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showProgress("上传中");
                        }
                    }

                    public void handleResult(InfusionReminderResult value) {
                        if (mView != null) {
                            mView.showInfusionReminder(value);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                            mView.hideProgress();
                        }
                    }
                });
    }
}
