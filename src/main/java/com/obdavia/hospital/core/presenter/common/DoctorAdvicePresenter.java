/*
 * Uploads a doctor's advice attachments with one request per file, then submits the advice form
 * with the joined upload ids and any voice URL; it also loads the cost list separately.
 * uploadImages resets three shared fields (uploadedCount, uploadFailed, images) and then starts
 * every upload. Each observer's callbacks update that shared state, and the counted response that
 * completes a round with no failure calls joinUploadIds and then submitAdvice. Every Disposable
 * goes into mCompositeDisposable from BasePresenter.
 */
package com.obdavia.hospital.core.presenter.common;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.AdviceOrderResult;
import com.obdavia.hospital.core.entry.Cost;
import com.obdavia.hospital.core.entry.DoctorAdviceInfo;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.view.common.AdviceOrderView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DoctorAdvicePresenter extends BasePresenter<AdviceOrderView> {

    private HospitalRepository apiService = new HospitalRepository();
    /**
     * Responses counted in the current upload round, successes and failures alike. It is compared
     * with the file count to find the end of the round, and submitAdvice's subscribe reads it to
     * decide whether to show the progress message.
     */
    private int uploadedCount;
    /**
     * Non-voice images from upload responses, added in the order the responses arrive, and later
     * joined into the adviceImg id string.
     */
    private List<Image> images = new ArrayList<>();
    /**
     * accessUrl of the .amr item seen most recently in an upload response; it is sent as
     * adviceVoice when non-empty.
     */
    private String voiceUrl;
    /**
     * Set by any failed upload in the round; it blocks the submit even when the other uploads
     * succeed.
     */
    private boolean uploadFailed;

    public DoctorAdvicePresenter(AdviceOrderView mView) {
        super(mView);
    }

    //建议单上传图片
    public void uploadImages(final String doctorId, final DoctorAdviceInfo info, final List<File> imgList) {
        // These resets must come before any request starts, because the callbacks of this round
        // read and write these fields.
        uploadedCount = 0;
        uploadFailed = false;
        images.clear();
        // Each file gets its own request, so n files mean n requests and n responses to count. An
        // empty list starts no request and never submits.
        for (int i = 0; i < imgList.size(); i++) {
            Map<String, RequestBody> imgs = new LinkedHashMap<>();
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgList.get(i));
            // The map key puts a fileName after the field name "file", built as timestamp +
            // "_doc_advice" + index + extension. For example, index 2 of a photo gives
            // <millis>_doc_advice2.jpeg. Only paths ending in .amr get .amr; every other file is
            // named .jpeg.
            if (imgList.get(i).getAbsolutePath().endsWith(".amr")) {
                imgs.put("file\";fileName=\"" + System.currentTimeMillis() + "_doc_advice" + i + ".amr", fileBody);
            } else {
                imgs.put("file\";fileName=\"" + System.currentTimeMillis() + "_doc_advice" + i + ".jpeg", fileBody);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("sessionId", doctorId);
            params.put("feature", "doctorAdvice");
            apiService.uploadImages(imgs, params).subscribe(new RxObserver<List<Image>>() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                    // The message is shown only while uploadedCount is still 0, that is, before
                    // any response of this round has been counted.
                    if (uploadedCount == 0) {
                        mView.showMessage("上传中");
                    }
                }

                @Override
                public void next(List<Image> data) {
                    handleImages(data);
                }

                @Override
                public void error(String msg) {
                    // A failure still counts toward the total and stops the submit.
                    uploadedCount += 1;
                    uploadFailed = true;
                    if (mView != null) {
                        mView.showLoading();
                        mView.showError("上传图片失败,请稍后重试");
                    }
                }

                // An .amr URL becomes the voice URL. Any other image is added, and the counter
                // goes up once per response.
                public void handleImages(List<Image> data) {
                    uploadedCount += 1;
                    for (Image img : data) {
                        if (!TextUtils.isEmpty(img.accessUrl) && img.accessUrl.endsWith(".amr")) {
                            // A later .amr item overwrites an earlier one, so only one voice URL
                            // is kept.
                            voiceUrl = img.accessUrl;
                        } else {
                            images.add(img);
                        }
                    }

                    // Submits once when every file's response has been counted.
                    if (uploadedCount == imgList.size() && !uploadFailed) {
                        // Example with three files: if all succeed, the third counted response
                        // makes uploadedCount 3, which equals the size, and triggers the single
                        // submit. If the second fails, the count still reaches 3, but uploadFailed
                        // stays true and nothing is sent.
                        String coverIds = joinUploadIds(images);
                        submitAdvice(doctorId, info, coverIds, voiceUrl);
                    }
                }
            });
        }
    }

    /**
     * Joins each image's uploadId with commas and no trailing comma. Ids 11, 12, 13 give
     * "11,12,13", one image gives "11", and an empty list gives an empty string.
     */
    public String joinUploadIds(List<Image> images) {
        String ids = "";
        for (int i = 0; i < images.size(); i++) {
            if (i == images.size() - 1) { //最后一个不用拼接逗号
                ids += images.get(i).uploadId;
            } else {
                ids += images.get(i).uploadId + ",";
            }
        }
        return ids;
    }

    //建议单提交
    public void submitAdvice(String accountId, DoctorAdviceInfo info, String picsId, String voiceUrl) {
        // The eight fixed keys are put even when their values are null. adviceRemark and
        // adviceVoice are added only when non-empty, and picsId fills adviceImg.
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", accountId);
        params.put("patientName", info.patientName);
        params.put("patientMobile", info.patientMobile);
        params.put("adviceImg", picsId);
        params.put("acceptHospitalId", info.acceptHospitalId);
        params.put("costValue", info.costValue);
        params.put("patientSex", info.patientSex);
        params.put("patientAge", info.patientAge);
        if (!TextUtils.isEmpty(info.adviceRemark)) {
            params.put("adviceRemark", info.adviceRemark);
        }
        if (!TextUtils.isEmpty(voiceUrl)) {
            params.put("adviceVoice", voiceUrl);
        }
        apiService.getAdviceOrderResult(params).subscribe(new RxObserver<AdviceOrderResult>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // uploadedCount is 0 here only when no upload response has been counted since the
                // last reset, for example when submitAdvice is called without uploadImages. After
                // an upload round the message is not shown again.
                if (uploadedCount == 0) {
                    mView.showMessage("上传中");
                }
            }

            @Override
            public void next(AdviceOrderResult data) {
                handleResult(data);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showError(msg);
                }
            }

            public void handleResult(AdviceOrderResult data) {
                if (mView != null) {
                    mView.showLoading();
                    // The result is passed on unchanged. As on every finished path in this class,
                    // showLoading is called first.
                    mView.showAdviceOrderResult(data);
                }
            }
        });
    }

    //消耗费用列表
    public void loadCosts() {
        // Takes no parameters: a progress message is shown on subscribe, and the list goes to
        // showCosts after showLoading.
        apiService.getCosts().subscribe(new RxObserver<List<Cost>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("加载中");
                }
            }

            @Override
            public void next(List<Cost> data) {
                handleCosts(data);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showError(msg);
                }
            }

            public void handleCosts(List<Cost> data) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showCosts(data);
                }
            }
        });
    }
}
