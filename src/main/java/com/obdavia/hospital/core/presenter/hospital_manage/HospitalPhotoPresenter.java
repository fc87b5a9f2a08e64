/*
 * Loads a hospital's certificate list, and uploads or deletes photos, for a
 * HospitalCertificateView screen. uploadDoorPhotos sends every file as its own multipart request
 * tagged feature "1" and shows one progress text for the whole batch. It reports each server
 * result paired with the local file path. loadHospitalCerts and deleteDoorPhoto follow the same
 * pattern as HospitalCertPresenter: build a map, subscribe an RxObserver, register the Disposable,
 * then report through mView.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Cert;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.view.hospital_manage.HospitalCertificateView;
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
 * 医院门头照相关(mtz)
 */
public class HospitalPhotoPresenter extends BasePresenter<HospitalCertificateView> {

    private HospitalRepository api;

    public HospitalPhotoPresenter(HospitalCertificateView HospitalCertificateView) {
        super(HospitalCertificateView);
        api = new HospitalRepository();

    }

    /**
     * 加载医疗机构证件信息
     *
     * @param hospitalId
     */
    public void loadHospitalCerts(String hospitalId) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        // Same getCerts request as loadCerts in HospitalCertPresenter, reported to this screen's
        // view.
        api.getCerts(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                if (mView != null) {
                    mView.showCertError("加载中");
                }
            }

            @Override
            public void next(Object object) {
                // Cast of the payload to List<Cert>; any non-List payload throws
                // ClassCastException here.
                onCertsLoaded((List<Cert>) object);
            }

            public void onCertsLoaded(List<Cert> datas) {
                if (mView != null) {
                    mView.showCertificates(datas);
                }
            }

            @Override
            public void error(String rxError) {
                // The message is shown before showLoadingState is called.
                if (mView != null) {
                    mView.showError(rxError);
                    mView.showLoadingState();
                }
            }


        });
    }


    /**
     * 上传门头照
     */
    public void uploadDoorPhotos(List<File> uploadFiles, String sessionId) {
        // A null or empty list means no request and no progress text.
        if (uploadFiles != null && uploadFiles.size() > 0) {
            for (int i = 0; i < uploadFiles.size(); i++) {
                Map<String, RequestBody> map = new LinkedHashMap<>();

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFiles.get(i));
                // For the third file (i = 2) the key ends with mtz_T_2.jpeg, where T is the
                // current millisecond. The index keeps names apart within one batch.
                String name = "file\";fileName=\"mtz_" + System.currentTimeMillis() + "_" + i + ".jpeg";
                map.put(name, requestFile);

                Map<String, Object> params = new HashMap<>();
                // feature "1" separates these uploads from the "2" and "3" kinds sent by
                // HospitalCertPresenter.
                params.put("feature", "1");
                params.put("sessionId", sessionId);


                // Copy of i that the anonymous observer can capture. It picks both the local path
                // and the number in the error message.
                int finalI = i;
                api.uploadImages(map, params).subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        // Only the first file's subscription shows the progress text, so a batch
                        // of five shows it once rather than five times.
                        if (finalI == 0) {
                            mView.showCertError("保存中");
                        }
                    }

                    @Override
                    public void next(Object object) {
                        onImagesUploaded((List<Image>) object);
                    }

                    public void onImagesUploaded(List<Image> objectList) {
                        if (mView != null) {
                            // Pairs the returned images with the absolute path of the file this
                            // request sent.
                            mView.showCertificateImages(objectList, uploadFiles.get(finalI).getAbsolutePath());
                        }
                    }

                    @Override
                    public void error(String rxError) {
                        // Numbering starts at 1: finalI = 2 reports 第3张.
                        mView.showCertificateSaveError("第"+(finalI+1)+"张医疗机构门头照上传失败");
                    }
                });
            }
        }
    }





    /**
     * 删除门头照
     *
     * @param uploadId
     */
    public void deleteDoorPhoto(Image uploadId) {
        // A null image sends nothing and triggers no view callback.
        if (uploadId != null) {
            Map<String, Object> parsm = new HashMap<>();
            // Only the image's uploadId field is sent, through updateUserInfo.
            parsm.put("uploadId", uploadId.uploadId);
            api.updateUserInfo(parsm).subscribe(new RxObserver<Object>() {
                @Override
                public void subscribe(Disposable disposable) {
                    mCompositeDisposable.add(disposable);
                }

                @Override
                public void next(Object object) {
                }

                @Override
                public void error(String rxError) {
                    // Null or empty error messages are dropped without telling the view.
                    if (mView != null && rxError != null && !(rxError.equals(""))) {
                        mView.showError(rxError);
                    }
                }

                @Override
                public void complete() {
                    // Success produces no view callback; completion only reaches the base class.
                    super.complete();
                }
            });
        }
    }


}
