/*
 * Besides submitting, the presenter can fetch one advice by id, fetch DocManagerInfo for a
 * hospital, and send one uploadId through api.updateUserInfo. The upload callbacks share three
 * fields: uploadCount, uploadFailed and uploadedImages. submitAdvice resets them on each call. If
 * submitAdvice is called again before earlier uploads have answered, those uploads keep updating
 * the reset fields. joinUploadIds and saveAdvice are the last two steps of a submit, and can also
 * be called directly.
 */
package com.obdavia.hospital.core.presenter.common;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.DocManagerInfo;
import com.obdavia.hospital.core.entry.DoctorAdviceInfo;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.view.common.DoctorAdviceView;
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

/**
 * Presenter for editing a doctor's advice: loads it, uploads its files one request each, then
 * saves it once every upload has answered, unless one of them failed.
 */
public class DoctorAdviceEditPresenter extends BasePresenter<DoctorAdviceView> {


    private HospitalRepository api;

    public DoctorAdviceEditPresenter(DoctorAdviceView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * Counts the uploads of the current submit that have answered, whether they succeeded or
     * failed. It is compared with images.size() to spot the last answer, and subscribe callbacks
     * use it to decide whether to show a progress message.
     */
    private int uploadCount;
    /**
     * Set when an upload of the current submit fails; the advice is then not saved.
     */
    private boolean uploadFailed;
    /**
     * Holds the non-.amr results of successful uploads in the order their answers arrive, which
     * need not match file order. joinUploadIds inserts entries at its front in place.
     */
    private List<Image> uploadedImages = new ArrayList<>();

    public void loadAdvice(String id){
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        api.getDoctorAdviceInfo(params).subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if(mView!=null){
                    mView.showMessage("加载中");
                }
            }

            @Override
            public void next(Object o) {
                // Casts the response to DoctorAdviceInfo with no check, so a different object type
                // throws ClassCastException.
                this.handleAdviceInfo((DoctorAdviceInfo) o);
            }

            public void handleAdviceInfo(DoctorAdviceInfo info){
                if(mView!=null){
                    mView.showLoading();
                    mView.showDoctorAdviceInfo(info);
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
     * Does nothing when imageInfo is null; otherwise it sends only the uploadId. Success leaves
     * the view unchanged.
     */
    public void deleteUpload(Image imageInfo) {
        if (imageInfo != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("uploadId", imageInfo.uploadId);
            api.updateUserInfo(params).subscribe(new RxObserver() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(Object o) {
                }

                @Override
                public void error(String code) {
                    if(mView!=null){
                        // Error codes that are null or empty are dropped silently, so only a
                        // non-empty code reaches showError.
                        if (code != null && !code.equals("")) {
                            mView.showError(code);
                        }
                    }
                }

                @Override
                public void complete() {
                    super.complete();
                }
            });

        }
    }

    /**
     * Starts one upload per file, in list order. With an empty images list no upload starts and
     * handleUploadResult never runs, so nothing is saved. info is changed in place by the
     * callbacks, which set adviceVoice, and deleteImages is read when the last answer arrives.
     */
    public void submitAdvice(String sessionId,DoctorAdviceInfo info,List<File> images, final Map<String, Image> deleteImages) {
        uploadCount = 0;
        uploadFailed = false;
        uploadedImages.clear();
        for (int i = 0; i < images.size(); i++) {
            Map<String, RequestBody> imgMap = new LinkedHashMap<>();
            // Each file becomes its own request body, typed multipart/form-data.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), images.get(i));
            // The map key carries the part name plus a fileName attribute, built as current
            // milliseconds + "_doc_advice" + index + extension. A path ending in .amr keeps .amr;
            // any other file is named .jpeg, whatever its real type. For example, photo.png at
            // index 0 becomes <millis>_doc_advice0.jpeg, and note.amr at index 1 becomes
            // <millis>_doc_advice1.amr.
            if(images.get(i).getAbsolutePath().endsWith(".amr")){
                imgMap.put("file\";fileName=\""  + System.currentTimeMillis() + "_doc_advice" + i +".amr", fileBody);
            }else {
                imgMap.put("file\";fileName=\""  + System.currentTimeMillis() + "_doc_advice" + i +".jpeg", fileBody);
            }

            Map<String, Object> params = new HashMap<>();
            params.put("sessionId", sessionId);
            params.put("feature", "doctorAdvice");
            api.uploadImages(imgMap, params).subscribe(new RxObserver() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                    // The upload progress message is shown only while no upload has answered yet.
                    if (uploadCount == 0) {
                        mView.showMessage("上传中");
                    }
                }

                @Override
                public void next(Object o) {
                    this.handleUploadResult((List<Image>) o);
                }

                public void handleUploadResult(List<Image> uploads){
                    // The count is raised before the check below, so the answer that completes the
                    // set sees the full total.
                    uploadCount++;
                    for(Image img:uploads){
                        // An .amr upload is the voice note, anything else counts as images
                        if(!TextUtils.isEmpty(img.accessUrl)&&img.accessUrl.endsWith(".amr")){
                            info.adviceVoice = img.accessUrl;
                        }else {
                            uploadedImages.add(img);
                        }
                    }
                    // Saves exactly once, on the answer that brings the count to images.size(),
                    // and only if no earlier answer failed. With three files answering success,
                    // success, success, the counts go 1, 2, 3 and the save runs on the third. If
                    // the second answer fails, the third still reaches 3, but uploadFailed blocks
                    // the save.
                    if (uploadCount == images.size() && !uploadFailed) {
                        String adviceImgs = joinUploadIds(uploadedImages, deleteImages);
                        saveAdvice(info,adviceImgs);
                    }
                }

                @Override
                public void error(String code) {
                    // A failed upload still counts, so the total can reach images.size(). Only the
                    // success path checks the total, and it does not save once an upload failed.
                    uploadCount++;
                    uploadFailed = true;
                    if(mView!=null){
                        mView.showLoading();
                        mView.showError("上传图片失败,请稍后重试");
                    }
                }
            });
        }
    }

    // Puts the kept images first and joins all upload ids with commas
    public String joinUploadIds(List<Image> uploadedImages, Map<String, Image> deleteImages) {
        // Each kept entry with a non-empty uploadId is inserted at index 0, so kept images land
        // ahead of new ones in reverse iteration order. For example, entries A then B with
        // uploaded [C] give [B, A, C]. This changes the list that was passed in, which in
        // submitAdvice is the shared uploadedImages.
        for (Map.Entry<String, Image> entry : deleteImages.entrySet()) {
            Image imageInfo = entry.getValue();
            if (imageInfo != null && !TextUtils.isEmpty(imageInfo.uploadId)) {
                uploadedImages.add(0, imageInfo);
            }
        }

        // Joins the ids with commas and adds no comma after the last one. Ids 7, 9 and 12 give
        // "7,9,12", and an empty list gives "".
        String imageIds = "";
        for (int i = 0; i < uploadedImages.size(); i++) {
            if (i == uploadedImages.size() - 1) {
                imageIds += uploadedImages.get(i).uploadId;
            } else {
                imageIds += uploadedImages.get(i).uploadId + ",";
            }
        }

        return imageIds;
    }

    /**
     * Sends the advice fields through api.getDoctorAdviceDetail, with adviceImg set to the joined
     * id string. adviceRemark and adviceVoice go into the map only when they are non-empty; null
     * or "" leaves the key out.
     */
    public void saveAdvice(DoctorAdviceInfo advice,String adviceImg){
        Map<String,Object> params = new HashMap<>();
        params.put("id",advice.id);
        params.put("patientName",advice.patientName);
        params.put("patientMobile",advice.patientMobile);
        params.put("adviceImg",adviceImg);
        params.put("acceptHospitalId",advice.acceptHospitalId);
        params.put("patientSex",advice.patientSex);
        params.put("patientAge",advice.patientAge);

        if(!TextUtils.isEmpty(advice.adviceRemark)) {
            params.put("adviceRemark", advice.adviceRemark);
        }


        if(!TextUtils.isEmpty(advice.adviceVoice)) {
            params.put("adviceVoice", advice.adviceVoice);
        }

        api.getDoctorAdviceDetail(params).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // Reached from submitAdvice, the count equals the file total, which is at least 1,
                // so this message is skipped. It appears only while uploadCount is 0, for example
                // when saveAdvice is called before any upload has answered.
                if(uploadCount ==0){
                    mView.showMessage("保存中");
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
                    mView.hideLoading();
                }
            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showLoading();
                    mView.showError(code);
                }
            }
        });
    }

    /**
     * Unlike loadAdvice, this request shows no progress message and sends no loading call; it only
     * forwards the result or the error code.
     */
    public void loadDocManagers(String hospitalId){
        Map<String,Object> params = new HashMap<>();
        params.put("hospitalId",hospitalId);
        api.getDocManagerInfo(params).subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
                // Casts the response to DocManagerInfo with no check.
                this.handleDocManagerInfo((DocManagerInfo) o);
            }

            public void handleDocManagerInfo(DocManagerInfo info){
                if(mView!=null){
                    mView.showDocManagerInfo(info);
                }
            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showError(code);
                }
            }
        });
    }
}
