/*
 * Drives the certificate editing screen. loadCerts fetches a hospital's certificates, and
 * saveEffectiveDate submits a date. uploadCertImages sends each picked image as its own multipart
 * request, and deleteCertImage removes one uploaded image by its uploadId. Every call builds a
 * parameter map, subscribes an RxObserver to a HospitalRepository observable and registers the
 * returned Disposable in mCompositeDisposable from BasePresenter. Results reach the screen only
 * through mView, and no method needs another to have run first.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Cert;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.view.hospital_manage.HospitalCertificateEditView;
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
 * 医院证件资质(xkz/xyzj)
 */
public class HospitalCertPresenter extends BasePresenter<HospitalCertificateEditView> {

    /**
     * Repository this presenter creates for itself in the constructor; every request in this class
     * goes through it.
     */
    private HospitalRepository api;

    /**
     * Passes the view to BasePresenter and creates a fresh HospitalRepository, so the repository
     * exists before any load, save or upload method runs.
     */
    public HospitalCertPresenter(HospitalCertificateEditView HospitalCertificateEditView) {
        super(HospitalCertificateEditView);
        api = new HospitalRepository();

    }

    /**
     * 加载医疗机构证件信息
     *
     * @param hospitalId
     */
    public void loadCerts(String hospitalId) {
        // hospitalId is the only parameter and is stored as given, null included.
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        api.getCerts(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                // Registers the subscription in mCompositeDisposable so it can be disposed as a
                // group with every other request this presenter starts.
                mCompositeDisposable.add(disposable);
                if (mView != null) {
                    // The in-progress text is passed through showCertError before any result
                    // arrives.
                    mView.showCertError("加载中");
                }
            }

            @Override
            public void next(Object object) {
                // The payload is cast to List<Cert>. If the repository emits something other than
                // a List, this throws ClassCastException.
                onCertsLoaded((List<Cert>) object);
            }

            public void onCertsLoaded(List<Cert> datas) {
                if (mView != null) {
                    mView.showCertificates(datas);
                }
            }

            @Override
            public void error(String rxError) {
                // On failure the message is shown first, and showLoadingState is called after it.
                if (mView != null) {
                    mView.showError(rxError);
                    mView.showLoadingState();
                }
            }

        });
    }


    /**
     * 保存有效日期
     *  @param hospitalId
     *
     */
    public void saveEffectiveDate(String hospitalId, String effectiveDate) {
        // The date string is sent unchanged alongside hospitalId through saveReleasingNotice;
        // nothing here checks its format.
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("effectiveDate", effectiveDate);
        api.saveReleasingNotice(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);

                if (mView != null) {
                    mView.showCertError("保存中");
                }
            }

            // The response body is ignored; success is signalled only from onComplete below.
            @Override
            public void next(Object object) {

            }

            @Override
            public void error(String rxError) {
                if (mView != null) {
                    // Here showLoadingState runs before showError, the reverse of the order in
                    // loadCerts.
                    mView.showLoadingState();
                    mView.showError(rxError);
                }
            }

            @Override
            public void onComplete() {
                // onCertificateSaved runs after the base onComplete, and only when the stream
                // completes rather than errors.
                super.onComplete();
                if (mView != null) {
                    mView.onCertificateSaved();
                }
            }
        });
    }

    /**
     * 上传证件照
     *
     * @param xkzFiles
     * @param xyzjFiles
     */
    public void uploadCertImages(List<File> xkzFiles, List<File> xyzjFiles, String sessionId) {
        // A null or empty list skips the whole block, so no request is made for this kind.
        if (xkzFiles != null && xkzFiles.size() > 0) {
            for (int i = 0; i < xkzFiles.size(); i++) {
                // Each file gets its own single-entry map and its own request, so three files mean
                // three uploads, each with its own callbacks.
                Map<String, RequestBody> map = new LinkedHashMap<>();

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), xkzFiles.get(i));
                // The key holds the part name file followed by a fileName attribute. For i = 1 it
                // ends with xkz_T_1.jpeg, where T is the current millisecond. The index keeps
                // names apart when two files share the same T.
                String name = "file\";fileName=\"xkz_" + System.currentTimeMillis() + "_" + i + ".jpeg";
                map.put(name, requestFile);

                Map<String, Object> params = new HashMap<>();
                params.put("feature", "2"); //2医疗机构许可证 3负责人证件照
                params.put("sessionId", sessionId);


                // Copy of i that the anonymous observer can capture, since the loop variable
                // itself changes. It selects the local file whose path is reported with the server
                // result.
                int finalI = i;
                api.uploadImages(map, params).subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object object) {
                        // Cast of the payload to List<Image>; any non-List payload throws
                        // ClassCastException here.
                        onImagesUploaded((List<Image>) object);
                    }

                    public void onImagesUploaded(List<Image> objectList) {
                        if (mView != null) {
                            // The server's image list is paired with the absolute path of the file
                            // this request sent, so each result is tied to its local file.
                            mView.showCertificateImages(objectList, xkzFiles.get(finalI).getAbsolutePath());
                        }
                    }

                    @Override
                    public void error(String rxError) {
                        // Every failed file in this loop gives the same message with no index,
                        // unlike the numbered message in the loop below.
                        mView.showCertificateSaveError("医疗机构许可证上传失败");
                    }

                });
            }
        }

        if (xyzjFiles != null && xyzjFiles.size() > 0) {
            for (int i = 0; i < xyzjFiles.size(); i++) {
                Map<String, RequestBody> map = new LinkedHashMap<>();

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), xyzjFiles.get(i));
                // Same key pattern as above but with the xyzj_ prefix. The index restarts at 0, so
                // both loops can produce _0 names that differ only by prefix.
                String name = "file\";fileName=\"xyzj_" + System.currentTimeMillis() + "_" + i + ".jpeg";
                map.put(name, requestFile);

                Map<String, Object> params = new HashMap<>();
                params.put("feature", "3"); //2医疗机构许可证 3负责人证件照
                params.put("sessionId", sessionId);

                int finalI = i;
                api.uploadImages(map, params).subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object object) {
                        onImagesUploaded((List<Image>) object);
                    }

                    public void onImagesUploaded(List<Image> objectList) {
                        if (mView != null) {
                            mView.showCertificateImages(objectList, xyzjFiles.get(finalI).getAbsolutePath());
                        }
                    }

                    @Override
                    public void error(String rxError) {
                        // finalI + 1 numbers the message, so the first file (i = 0) is reported as
                        // 第1.
                        mView.showCertificateSaveError("第" + (finalI + 1) + "负责人证件照上传失败");
                    }
                });
            }
        }
    }


    /**
     * 删除证件证件照
     *
     * @param uploadId
     */
    public void deleteCertImage(Image uploadId) {
        // A null image sends nothing and triggers no view callback.
        if (uploadId != null) {
            Map<String, Object> parsm = new HashMap<>();
            // Only the image's uploadId field is sent, under the key uploadId, through
            // updateUserInfo.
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
                    // Null or empty error messages are dropped, so the view hears about a failure
                    // only when there is text to show.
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
