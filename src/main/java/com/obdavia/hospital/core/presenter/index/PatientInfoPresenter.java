/*
 * Loads and saves an outpatient record for a PatientInfoView, uploads symptom and diagnosis media
 * for it, and deletes an uploaded picture. Loading and saving each send one request whose parsed
 * result goes straight to the view. The request's parameter field selects the operation: 4 for
 * loading, 1 or 2 for saving. uploadFiles starts one separate multipart request per file, symptom
 * files first and then diagnosis files, and reports each success or failure on its own. Nothing
 * here waits for one upload before starting the next. Every request's Disposable is added to the
 * inherited mCompositeDisposable when subscribed.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.PatientInfo;
import com.obdavia.hospital.core.entry.PatientInfoResult;
import com.obdavia.hospital.core.view.index.PatientInfoView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 获取病人信息
 */
public class PatientInfoPresenter extends BasePresenter<PatientInfoView> {
    /**
     * One repository instance per presenter, used by all four operations.
     */
    private HospitalRepository apiService;

    public PatientInfoPresenter(PatientInfoView mView) {
        super(mView);
        apiService = new HospitalRepository();
    }

    /**
     * 获取病人信息
     *
     * @param outpatientRecordsId 门诊记录id
     * @param doctorId            医生 id
     */
    public void loadPatientInfo(String outpatientRecordsId, String doctorId) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("outpatientRecordsId", outpatientRecordsId);
        queryMap.put("doctorId", doctorId);
        // Loading always sends parameter 4 alongside the record id and doctor id.
        queryMap.put("parameter", 4);
        apiService.getPatientInfo(queryMap).subscribe(new RxObserver() {
            @Override
            public void next(Object t) {
                // The payload is cast to PatientInfo and handed to the view. No completion
                // callback is overridden here.
                handlePatientInfo((PatientInfo) t);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The "加载中" text reaches the view through showPatientInfoError as soon as the
                // request is subscribed.
                mView.showPatientInfoError("加载中");
            }

            public void handlePatientInfo(PatientInfo info) {
                if (mView != null) {
                    mView.showPatientInfo(info);
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    // 隐藏加载状态
                    mView.showLoadingState();
                }
            }
        });
    }

    /**
     * 保存病人信息
     *
     * @param patientInfo 病人信息
     * @param doctorId    医生Id
     */
    public void savePatientInfo(PatientInfo patientInfo, String doctorId) {

        Map<String, Object> queryMap = new HashMap<>();
        // doctorId is always sent. Each following text field is included only when it is neither
        // null nor empty, so blank fields are never sent as empty strings.
        queryMap.put("doctorId", doctorId);
        if (!TextUtils.isEmpty(patientInfo.name)) {
            queryMap.put("name", patientInfo.name);
        }
        if (!TextUtils.isEmpty(patientInfo.age)) {
            queryMap.put("age", patientInfo.age);
        }
        if (!TextUtils.isEmpty(patientInfo.gender)) {
            queryMap.put("gender", patientInfo.gender);
        }
        if (!TextUtils.isEmpty(patientInfo.contact)) {
            queryMap.put("contact", patientInfo.contact);
        }
        if (!TextUtils.isEmpty(patientInfo.creatDate)) {
            queryMap.put("creatDate", patientInfo.creatDate);
        }
        if (!TextUtils.isEmpty(patientInfo.symptoms)) {
            queryMap.put("symptoms", patientInfo.symptoms);
        }
        if (!TextUtils.isEmpty(patientInfo.diagnosis)) {
            queryMap.put("diagnosis", patientInfo.diagnosis);
        }
        // TextUtils.isEmpty sends a null id and an empty id down the same branch, so neither one
        // is put into the request.
        if (TextUtils.isEmpty(patientInfo.outpatientRecordsId)) {
            // 增加病人信息的类型
            queryMap.put("parameter", 1);
        } else {
            // 传了门诊id  修改病人信息的类型
            queryMap.put("outpatientRecordsId", patientInfo.outpatientRecordsId);
            queryMap.put("parameter", 2);
        }
        apiService.getPatientInfoResult(queryMap).subscribe(new RxObserver() {
            @Override
            public void next(Object t) {
                // The save result is cast to PatientInfoResult and passed to
                // showPatientInfoResult.
                handlePatientInfoResult((PatientInfoResult) t);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showPatientInfoError("保存中");
            }

            public void handlePatientInfoResult(PatientInfoResult result) {
                if (mView != null) {
                    mView.showPatientInfoResult(result);
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    // 隐藏加载状态
                    mView.showLoadingState();
                }
            }
        });
    }

    /**
     * 上传病例图片以及声音
     *
     * @param symptoms   症状列表
     * @param diagnosis  诊断列表
     * @param sessionId  会话id
     */
    public void uploadFiles(List<File> symptoms, List<File> diagnosis, String sessionId) {
        // A null or empty list skips its loop, so either list may be absent. The symptom and
        // diagnosis loops do not depend on each other.
        if (symptoms != null && symptoms.size() > 0) {
            for (int i = 0; i < symptoms.size(); i++) {
                // A fresh LinkedHashMap for each file keeps each request to a single file part.
                Map<String, RequestBody> queryMap = new LinkedHashMap<>();
                // 文件类型
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("multipart/form-data"), symptoms.get(i));
                // Only the path suffix decides the upload name's extension: a path ending in .amr
                // is named .amr, and every other file is named .jpeg.
                if (symptoms.get(i).getAbsolutePath().endsWith(".amr")) {
                    // The quotes inside the key close the part name and add a fileName attribute
                    // when the key is written into the part's quoted name header. The name joins
                    // the zzzs_ prefix, the current time in milliseconds and the list index. For
                    // example, index 2 at 1000 ms gives zzzs_1000_2.jpeg. The index keeps names
                    // apart when two files get the same millisecond.
                    queryMap.put("file\";fileName=\"zzzs_" + System.currentTimeMillis() + "_" + i
                            + ".amr", requestFile);
                } else {
                    queryMap.put("file\";fileName=\"zzzs_" + System.currentTimeMillis() + "_" + i
                            + ".jpeg", requestFile);
                }
                //添加其他参数
                Map<String, Object> map = new HashMap<>();
                // Each upload is tagged with feature outpatientRecords and the caller's sessionId.
                map.put("feature", "outpatientRecords");
                map.put("sessionId", sessionId);

                // The anonymous observer can only capture an effectively final local, so the loop
                // index is copied here for use in its callbacks.
                int postion = i;
                apiService.uploadImages(queryMap, map).subscribe(new RxObserver() {
                    @Override
                    public void next(Object t) {
                        handleUploadResult((List<Image>) t);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // The returned images go to the view together with the absolute path of the
                    // local file that was uploaded.
                    public void handleUploadResult(List<Image> list) {
                        if (mView != null) {
                            //上传成功
                            mView.showPatientImages(list, symptoms.get(postion).getAbsolutePath());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // The message is built from the file, not from msg. An .amr failure
                        // reports the symptom voice, and any other file reports its 1-based
                        // position, so index 0 yields "第1张症状图片上传失败".
                        if (symptoms.get(postion).getAbsolutePath().endsWith(".amr")) {
                            mView.showPatientInfoSaveError("症状语音上传失败");
                        } else {
                            mView.showPatientInfoSaveError("第" + (postion + 1) + "张症状图片上传失败");
                        }
                    }
                });
            }
        }
        // Diagnosis files follow the same steps with the zd_ prefix, so zd_1000_0.jpeg and
        // zzzs_1000_0.jpeg can share a timestamp and index without clashing.
        if (diagnosis != null && diagnosis.size() > 0) {
            for (int i = 0; i < diagnosis.size(); i++) {
                Map<String, RequestBody> queryMap = new LinkedHashMap<>();
                // 文件类型
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("multipart/form-data"), diagnosis.get(i));
                if (diagnosis.get(i).getAbsolutePath().endsWith(".amr")) {
                    queryMap.put("file\";fileName=\"zd_" + System.currentTimeMillis() + "_" + i
                            + ".amr", requestFile);
                } else {
                    queryMap.put("file\";fileName=\"zd_" + System.currentTimeMillis() + "_" + i
                            + ".jpeg", requestFile);
                }
                //添加其他参数
                Map<String, Object> map = new HashMap<>();
                map.put("feature", "outpatientRecords");
                map.put("sessionId", sessionId);

                int postion = i;
                apiService.uploadImages(queryMap, map).subscribe(new RxObserver() {
                    @Override
                    public void next(Object t) {
                        handleUploadResult((List<Image>) t);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void handleUploadResult(List<Image> list) {
                        if (mView != null) {
                            //上传成功
                            mView.showPatientImages(list, diagnosis.get(postion).getAbsolutePath());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // For diagnosis files, .amr failures report the diagnosis voice. Any other
                        // file reports its position, so index 1 becomes "第2张诊断图片上传失败".
                        if (diagnosis.get(postion).getAbsolutePath().endsWith(".amr")) {
                            mView.showPatientInfoSaveError("诊断语音上传失败");
                        } else {
                            mView.showPatientInfoSaveError("第" + (postion + 1) + "张诊断图片上传失败");
                        }
                    }
                });
            }
        }
    }

    /**
     * 删除病例照片
     *
     * @param image 要删除的照片
     */
    public void deleteImage(Image image) {
        // A null image sends nothing. Otherwise the image's uploadId and basedUrl are sent through
        // updateUserInfo.
        if (image != null) {
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("uploadId", image.uploadId);
            queryMap.put("basedUrl", image.basedUrl);
            apiService.updateUserInfo(queryMap).subscribe(new RxObserver() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(Object t) {

                }

                @Override
                public void error(String msg) {
                    if (mView != null) {
                        // An error whose text is null or empty updates nothing on the view.
                        if (msg != null && !msg.equals("")) {
                            mView.showError(msg);
                        }
                    }
                }

                @Override
                public void complete() {
                    // Completion adds nothing beyond the base behaviour and the success payload is
                    // ignored, so the view gets no call when a deletion succeeds.
                    super.complete();
                }
            });
        }
    }
}
