/*
 * Submits an opinion form for a doctor and uploads its attached files with one request per file.
 * submitOpinion copies only the non-empty text fields of an OpinionCollectionDetail into the
 * request and forwards the resulting OpinionResult to the OpinionView. uploadImages builds a
 * multipart body for each file, names it from the current time and the file's position, and tags
 * every upload with the same sessionId and the feature value opinionCollection. Upload failures
 * are reported per file.
 */
package com.obdavia.hospital.core.presenter.doctor;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.OpinionCollectionDetail;
import com.obdavia.hospital.core.entry.OpinionResult;
import com.obdavia.hospital.core.view.common2.OpinionView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OpinionCollectionPresenter extends BasePresenter<OpinionView> {
    private HospitalRepository api = new HospitalRepository();

    public OpinionCollectionPresenter( OpinionView mView) {
        super(mView);
    }

    /**
     * Null or empty title, content, unit and phone are left out of the map rather than sent blank.
     * doctorId and parameter=1 are always sent, and detail must be non-null.
     */
    public void submitOpinion(OpinionCollectionDetail detail, String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        if (!TextUtils.isEmpty(detail.title)) {
            map.put("title", detail.title);
        }
        if (!TextUtils.isEmpty(detail.content)) {
            map.put("content", detail.content);
        }
        if (!TextUtils.isEmpty(detail.unit)) {
            map.put("unit", detail.unit);
        }
        if (!TextUtils.isEmpty(detail.phone)) {
            map.put("phone", detail.phone);
        }
        map.put("parameter", 1);
        api.getOpinionResult(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        // The view must be attached when the request is subscribed, since mView is
                        // used here without a check.
                        mView.showMessage("保存中");
                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast of the payload to OpinionResult.
                        showOpinionResult((OpinionResult) o);
                    }

                    private void showOpinionResult(OpinionResult o) {
                        if (mView != null) {
                            mView.showOpinionResult(o);
                        }

                    }

                    @Override
                    public void error(String msg) {
                        // There is no onComplete override, so on success the view only receives
                        // showOpinionResult.
                        if (mView != null) {
                            mView.showError(msg);
                            mView.showLoading();
                        }
                    }
                });
    }

    /**
     * Does nothing for a null or empty list. Each file's request is started inside the loop
     * without waiting for the previous one, so completions can arrive in any order.
     */
    public void uploadImages(final List<File> files, String sessionId) {
        if (files != null && files.size() > 0) {
            for (int x = 0; x < files.size(); x++) {
                Map<String, RequestBody> map1 = new LinkedHashMap<>();
                // Every file is sent with the multipart/form-data media type, whatever its actual
                // content.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(x));
                // the map key carries the multipart file name of the part
                if (files.get(x).getAbsolutePath().endsWith(".amr")) {
                    // Files ending in .amr keep that extension, and every other file is named
                    // .jpeg. The index x keeps names distinct when two files are named within the
                    // same millisecond.
                    map1.put("file\";fileName=\"fb_" + System.currentTimeMillis() + "_" + x + ".amr", requestBody);
                } else {
                    map1.put("file\";fileName=\"fb_" + System.currentTimeMillis() + "_" + x + ".jpeg", requestBody);
                }
                // A final copy of the loop index, so each observer reports the file it was created
                // for.
                final int position = x;
                Map<String, Object> map = new HashMap<>();
                map.put("feature", "opinionCollection");
                map.put("sessionId", sessionId);
                api.uploadImages(map1, map)
                        .subscribe(new RxObserver() {
                            @Override
                            public void subscribe(io.reactivex.disposables.Disposable disposable) {
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void next(Object o) {
                                // Unchecked cast of the payload to List<Image>, which is then not
                                // used beyond dismissing the dialog.
                                showUploadResult((List<Image>) o);
                            }

                            private void showUploadResult(List<Image> o) {
                                if (mView != null) {
                                    // This runs after every successful upload, so with several
                                    // files dismissDialog is called once per file.
                                    mView.dismissDialog();
                                }
                            }

                            @Override
                            public void error(String msg) {
                                // A failed .amr file is reported as a voice upload failure, and
                                // any other file as an image failure numbered from 1; for example,
                                // position 2 is reported as image 3.
                                if (files.get(position).getAbsolutePath().endsWith(".amr")) {
                                    mView.showToast("语音上传失败");
                                } else {
                                    mView.showToast("第" + (position + 1) + "张图片上传失败");
                                }
                            }
                        });
            }
        }
    }
}
