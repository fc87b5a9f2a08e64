/*
 * Loads, creates and updates a medical record, and uploads and deletes its images, sending each
 * request through a HospitalRepository and reporting to a MedicalRecordView. Create and update
 * copy only the non-empty text fields of the MedicalRecord into the request map, so blank fields
 * are left out rather than sent as empty values; update also sends the record id. Images go up one
 * file per request, and each request carries its index so that results and failures can be matched
 * to the chosen file. Every observer registers its Disposable in the shared mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FamilyBundle;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.MedicalRecord;
import com.obdavia.hospital.core.view.index.MedicalRecordView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MedicalRecordPresenter2 extends BasePresenter<MedicalRecordView> {

    private HospitalRepository api = new HospitalRepository();

    public MedicalRecordPresenter2(MedicalRecordView view) {
        super(view);
    }

    /**
     * Loads the record by journalId; on success this path calls only updateMedicalRecord, unlike
     * the save paths, which call showMedicalRecord.
     */
    public void loadRecord(String journalId){
        Map<String, Object> map = new HashMap<>();
        map.put("journalId", journalId);
        api.getMedicalRecord(map).subscribe(new RxObserver<MedicalRecord>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showMessage("加载中");
            }

            @Override
            public void next(MedicalRecord o) {
                onRecordLoaded(o);
            }

            @Override
            public void error(String msg) {
                if (mView != null){
                    mView.showError(msg);
                    mView.showLoading();
                }
            }

            public void onRecordLoaded(MedicalRecord record){
                if (mView != null){
                    mView.updateMedicalRecord(record);
                }
            }
        });
    }

    /**
     * record must be non-null. TextUtils.isEmpty treats both null and "" as empty, so a record
     * whose mobile is "" sends no mobile key at all. followupId is sent under the key journalId.
     */
    public void saveRecord(String doctorId, String followupId, MedicalRecord record, FamilyBundle bundle){
        Map<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(record.name)) map.put("name",record.name);
        if (!TextUtils.isEmpty(record.gender)) map.put("gender",record.gender);
        if (!TextUtils.isEmpty(record.age)) map.put("age",record.age);
        if (!TextUtils.isEmpty(record.consultationDate)) map.put("consultationDate",record.consultationDate);
        if (!TextUtils.isEmpty(record.address)) map.put("address",record.address);
        if (!TextUtils.isEmpty(record.mobile)) map.put("mobile",record.mobile);
        if (!TextUtils.isEmpty(record.occupation)) map.put("occupation",record.occupation);
        if (!TextUtils.isEmpty(record.diseaseName)) map.put("diseaseName",record.diseaseName);
        if (!TextUtils.isEmpty(record.diseaseDate)) map.put("diseaseDate",record.diseaseDate);
        if (!TextUtils.isEmpty(record.consultationType)) map.put("consultationType",record.consultationType);
        if (!TextUtils.isEmpty(record.monitor)) map.put("monitor",record.monitor);
        if (!TextUtils.isEmpty(record.diagnosisTreatment)) map.put("diagnosisTreatment",record.diagnosisTreatment);;
        if (!TextUtils.isEmpty(record.diagnosisPlan)) map.put("diagnosisPlan",record.diagnosisPlan);
        if (!TextUtils.isEmpty(record.summary)) map.put("summary",record.summary);
        if (!TextUtils.isEmpty(record.monitorMobile)) map.put("monitorMobile",record.monitorMobile);
        if (!TextUtils.isEmpty(record.symptoms)) map.put("symptoms",record.symptoms);
        if (!TextUtils.isEmpty(record.primaryDiagnosis)) map.put("primaryDiagnosis",record.primaryDiagnosis);
        if (!TextUtils.isEmpty(followupId)) map.put("journalId",followupId);
        // doctorId is put even when it is null or empty, unlike the fields above it.
        map.put("doctorId",doctorId);
        // bundle is optional; when present, its proxyId is sent as userId and its userType as
        // userType, each only when non-empty.
        if (bundle != null) {
            if (!TextUtils.isEmpty(bundle.proxyId)) map.put("userId",bundle.proxyId);
            if (!TextUtils.isEmpty(bundle.userType)) map.put("userType",bundle.userType);
        }
        // The saved record returned by the server is shown through showMedicalRecord, the same
        // call updateRecord uses.
        api.saveMedicalRecord(map).subscribe(new RxObserver<MedicalRecord>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) mView.showMessage("保存中");
            }

            @Override
            public void next(MedicalRecord o) {
                onRecordSaved(o);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showError(msg);
                }
            }

            public void onRecordSaved(MedicalRecord record){
                if (mView != null) mView.showMedicalRecord(record);
            }
        });
    }

    /**
     * Builds the same field set as saveRecord plus id, without the bundle fields; journalId and
     * doctorId are always put here, even when null.
     */
    public void updateRecord(String doctorId, String followupId, MedicalRecord record){
        Map<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(record.name)) map.put("name",record.name);
        if (!TextUtils.isEmpty(record.gender)) map.put("gender",record.gender);
        if (!TextUtils.isEmpty(record.age)) map.put("age",record.age);
        if (!TextUtils.isEmpty(record.consultationDate)) map.put("consultationDate",record.consultationDate);
        if (!TextUtils.isEmpty(record.address)) map.put("address",record.address);
        if (!TextUtils.isEmpty(record.mobile)) map.put("mobile",record.mobile);
        if (!TextUtils.isEmpty(record.occupation)) map.put("occupation",record.occupation);
        if (!TextUtils.isEmpty(record.diseaseName)) map.put("diseaseName",record.diseaseName);
        if (!TextUtils.isEmpty(record.diseaseDate)) map.put("diseaseDate",record.diseaseDate);
        if (!TextUtils.isEmpty(record.consultationType)) map.put("consultationType",record.consultationType);
        if (!TextUtils.isEmpty(record.monitor)) map.put("monitor",record.monitor);
        if (!TextUtils.isEmpty(record.diagnosisTreatment)) map.put("diagnosisTreatment",record.diagnosisTreatment);;
        if (!TextUtils.isEmpty(record.diagnosisPlan)) map.put("diagnosisPlan",record.diagnosisPlan);
        if (!TextUtils.isEmpty(record.summary)) map.put("summary",record.summary);
        if (!TextUtils.isEmpty(record.monitorMobile)) map.put("monitorMobile",record.monitorMobile);
        if (!TextUtils.isEmpty(record.symptoms)) map.put("symptoms",record.symptoms);
        if (!TextUtils.isEmpty(record.primaryDiagnosis)) map.put("primaryDiagnosis",record.primaryDiagnosis);
        if (!TextUtils.isEmpty(record.id)) map.put("id",record.id);
        map.put("doctorId",doctorId);
        map.put("journalId",followupId);
        api.updateMedicalRecord(map).subscribe(new RxObserver<MedicalRecord>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) mView.showMessage("保存中");
            }

            @Override
            public void next(MedicalRecord o) {
                onRecordSaved(o);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showError(msg);
                }
            }

            public void onRecordSaved(MedicalRecord record){
                if (mView != null) mView.showMedicalRecord(record);
            }
        });
    }

    /**
     * A null or empty list does nothing; otherwise each file gets its own multipart request, so
     * three files make three requests, each with its own observer.
     */
    public void uploadImages(String sessionId, List<File> files){
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                Map<String,RequestBody> photos = new LinkedHashMap<>();
                // For i = 2 the key built below is file";fileName="<millis>_BL2.jpeg; the index
                // suffix keeps names distinct when several files are stamped in the same
                // millisecond.
                RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                // the part key also carries the file name of the upload
                photos.put("file\";fileName=\""+System.currentTimeMillis()+ "_BL"+ i + ".jpeg",image);

                Map<String,Object> options = new HashMap<>();
                if (!TextUtils.isEmpty(sessionId)) options.put("sessionId",sessionId);
                // sessionId is sent only when non-empty, while feature is always
                // userInterrogationSingle.
                options.put("feature","userInterrogationSingle");
                // i changes on each pass, so a copy is captured for the observer, which uses it to
                // number the failure message and to pick the file path.
                int index = i;
                api.uploadImages(photos,options).subscribe(new RxObserver<List<Image>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<Image> o) {
                        onImagesUploaded(o);
                    }

                    @Override
                    public void error(String msg) {
                        // The message counts from one, so a failure at index 0 reports the first
                        // image.
                        mView.showSaveResult("第"+(index+1)+"张症状图片上传失败");
                    }

                    public void onImagesUploaded(List<Image> images){
                        // files.get(index) is read when the reply arrives, so the list must not
                        // change in between; the absolute path lets the view pair the returned
                        // images with its local file.
                        if (mView != null) mView.showRecordImages(images, files.get(index).getAbsolutePath());
                    }
                });
            }
        }
    }

    /**
     * A null image is ignored; otherwise uploadId and basedUrl identify the image to remove. A
     * successful delete makes no view call, because next and complete do not touch the view.
     */
    public void deleteImage(Image image){
        if (image != null) {
            Map<String,Object> map = new HashMap<>();
            map.put("uploadId",image.uploadId);
            map.put("basedUrl",image.basedUrl);
            api.deleteImage(map).subscribe(new RxObserver<Object>() {

                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(Object o) {

                }

                @Override
                public void error(String msg) {
                    if (mView != null){
                        // Only a non-null, non-empty message is shown, so a blank error leaves the
                        // view unchanged.
                        if (msg != null && !msg.equals("")){
                            mView.showError(msg);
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
}
