/*
 * Drives a doctor profile screen through a PortraitView: uploading a portrait image, saving
 * profile fields, reading the certificate, uploading certificate photos one request per file, and
 * loading a hospital's departments and positions. Each method builds a parameter map, calls one
 * HospitalRepository method and subscribes with an RxObserver whose subscribe hook adds the
 * Disposable to the inherited mCompositeDisposable. Results and error text go back to the view,
 * mostly after checking that mView is still set. The methods share only the repository and the
 * view, so they do not depend on being called in any particular order.
 */
package com.obdavia.hospital.core.presenter.doctor;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Certificate;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Portrait;
import com.obdavia.hospital.core.entry.Position;
import com.obdavia.hospital.core.view.common2.PortraitView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DoctorInfoPresenter extends BasePresenter<PortraitView> {

    private HospitalRepository repository;

    public DoctorInfoPresenter(PortraitView mView) {
        super(mView);
        repository = new HospitalRepository();
    }

    /**
     * A null file stops here with an error shown and no request sent. A null or empty doctorId is
     * left out of the query map rather than sent blank.
     */
    public void uploadPortrait(String doctorId, File portrait) {
        if (portrait == null) {
            mView.showError("文件已损坏");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(doctorId)) {
            map.put("doctorId", doctorId);
        }
        Map<String, RequestBody> partMap = new HashMap<>();
        // okhttp builds a request body backed by the file itself, tagged with the
        // multipart/form-data media type.
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), portrait);
        // The key contains quote characters so that, when it is placed inside a quoted part name,
        // the part is named file and carries the file name portriat.png. Changing the quoting
        // changes how the upload is labelled.
        partMap.put("file\";fileName=\"" + "portriat.png", photo);
        repository.uploadPortrait(partMap, map).subscribe(new RxObserver<Portrait>() {

            @Override
            public void subscribe(Disposable d) {
                // The upload message is shown as soon as the request is subscribed, before any
                // response arrives.
                mCompositeDisposable.add(d);
                mView.showMessage("上传中");
            }

            @Override
            public void next(Portrait portrait) {
                onPortraitUploaded(portrait);
            }

            // The uploaded portrait is handed to the view first, and showLoading is called after
            // it.
            void onPortraitUploaded(final Portrait portrait) {
                if (mView != null) {
                    mView.showPortrait(portrait);
                    mView.showLoading();
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.showLoading();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.showLoading();
                }
            }
        });
    }

    /**
     * Only fields that are set are sent: each string field is skipped when null or empty, while
     * skilled is tested only against null. For example, a LoginInfo with doctorId "12" and
     * trueName "" produces a map holding just doctorId. loginInfo itself must not be null, since
     * its fields are read directly.
     */
    public void updateDoctorInfo(LoginInfo loginInfo) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(loginInfo.doctorId)) {
            map.put("doctorId", loginInfo.doctorId);
        }
        if (!TextUtils.isEmpty(loginInfo.trueName)) {
            map.put("trueName", loginInfo.trueName);
        }
        if (!TextUtils.isEmpty(loginInfo.gender)) {
            map.put("gender", loginInfo.gender);
        }
        if (!TextUtils.isEmpty(loginInfo.birthday)) {
            map.put("birthday", loginInfo.birthday);
        }
        if (!TextUtils.isEmpty(loginInfo.departmentsId)) {
            map.put("departmentsId", loginInfo.departmentsId);
        }
        if (loginInfo.skilled != null) {
            map.put("skilled", loginInfo.skilled);
        }
        if (!TextUtils.isEmpty(loginInfo.positionaltitlesId)) {
            map.put("positionaltitlesId", loginInfo.positionaltitlesId);
        }
        repository.changePassword(map).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showMessage("上传中");
            }

            // The response body is not used; the view hears of success only through onComplete.
            @Override
            public void next(Object o) {
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.showLoading();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * Only doctorId is sent, and only when non-empty. The loaded certificate's certificateId is
     * shown to the user as a toast.
     */
    public void loadCertificate(LoginInfo loginInfo) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(loginInfo.doctorId)) {
            map.put("doctorId", loginInfo.doctorId);
        }
        repository.getCertificate(map).subscribe(new RxObserver<Certificate>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Certificate certificate) {
                onCertificateLoaded(certificate);
            }

            void onCertificateLoaded(final Certificate certificate) {
                if (mView != null) {
                    mView.showToast(certificate.certificateId);
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.showLoading();
                }
            }
        });
    }

    /**
     * A null or empty list does nothing. Each file goes out in its own request with its own part
     * map and parameter map. The view therefore gets one showImages call per successful upload and
     * one warning per failed one.
     */
    public void uploadCertificateImages(String sessionId, List<File> images) {
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                Map<String, RequestBody> partMap = new LinkedHashMap<>();
                RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), images.get(i));
                // File names join the current time in milliseconds, "_RZ", the loop index and
                // .jpeg; at time 1000 the third file becomes 1000_RZ2.jpeg. The index keeps names
                // distinct when several files fall in the same millisecond.
                partMap.put("file\";fileName=\"" + System.currentTimeMillis() + "_RZ" + i + ".jpeg", photo);
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(sessionId)) {
                    map.put("sessionId", sessionId);
                }
                // sessionId is optional, but feature is set to certificate for every file.
                map.put("feature", "certificate");
                repository.uploadImages(partMap, map)
                        .subscribe(new RxObserver<List<Image>>() {
                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            // This images parameter shadows the method's file list, so inside the
                            // observer it refers to the server's response.
                            @Override
                            public void next(List<Image> images) {
                                onImagesSaved(images);
                            }

                            void onImagesSaved(final List<Image> data) {
                                if (mView != null) {
                                    mView.showImages(data);
                                }
                            }

                            @Override
                            public void error(String msg) {
                                mView.showWarning("保存失败");
                            }
                        });
            }
        }
    }

    /**
     * hospitalId is put into the map even when null, and the department list goes to the view
     * unchanged.
     */
    public void loadDepartments(String hospitalId) {
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        repository.getDepartments(map).subscribe(new RxObserver<List<Department>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(List<Department> departments) {
                onDepartmentsLoaded(departments);
            }

            void onDepartmentsLoaded(final List<Department> departments) {
                if (mView != null) {
                    mView.showDepartments(departments);
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }
        });
    }

    /**
     * Mirrors loadDepartments, using the positions endpoint and showPositions.
     */
    public void loadPositions(String hospitalId) {
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        repository.getPositions(map).subscribe(new RxObserver<List<Position>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(List<Position> positions) {
                onPositionsLoaded(positions);
            }

            void onPositionsLoaded(final List<Position> positions) {
                if (mView != null) {
                    mView.showPositions(positions);
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }
        });
    }
}
