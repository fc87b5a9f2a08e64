/*
 * Drives a hospital's entry application: uploading its supporting photos, submitting the
 * application, loading the latest one and deleting it. uploadApplyImages starts one upload per
 * file, and each response writes its URL into a shared urls array at the file's position. Once
 * every slot needed for the applyClass is filled, submitApply sends the application with those
 * URLs. loadApply and deleteApply are independent single requests. All callbacks report to a
 * HospitalApplyView and register their subscriptions in the shared mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Apply;
import com.obdavia.hospital.core.entry.HospitalApply;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.view.hospital_manage.HospitalApplyView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HospitalApplyPresenter extends BasePresenter<HospitalApplyView> {
    private HospitalRepository service;

    public HospitalApplyPresenter(HospitalApplyView view) {
        super(view);
        service = new HospitalRepository();
    }

    /**
     * 添加新入驻申请
     *
     * @param hospitalId 医院id
     * @param apply      申请数据
     * @param imageFile  照片
     * @param applyClass 申请的类型
     */
    public void uploadApplyImages(final String hospitalId, final Apply apply, File[] imageFile,
                                  final int applyClass) {
        // The array length follows applyClass: 257 needs four image URLs, any other value three.
        // The completion check below tests exactly these slots, so if imageFile holds fewer files,
        // a slot stays null and the application is never submitted.
        final String[] urls;
        if (applyClass == 257) {
            urls = new String[4];
        } else {
            urls = new String[3];
        }
        for (int i = 0; i < imageFile.length; i++) {
            // i changes on each pass, so it is copied into a final local that each anonymous
            // observer can capture to remember which slot its upload fills.
            final int index = i;
            Map<String, RequestBody> map = new LinkedHashMap<>();
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile[i]);
            // The key closes the form field name and appends a file name attribute, giving a part
            // named file whose file name is the current milliseconds plus _apply and the index,
            // e.g. <millis>_apply2.jpeg for the third file.
            map.put("file\";fileName=\"" + System.currentTimeMillis() + "_apply" + i + ".jpeg", requestBody);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("sessionId", hospitalId);
            map1.put("feature", "apply");
            service.uploadImages(map, map1)
                    .subscribe(new RxObserver() {
                        @Override
                        public void next(Object list) {
                            onImagesUploaded((List<Image>) list);

                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            mCompositeDisposable.add(disposable);
                            // Only the first file's subscription shows the progress message, so a
                            // batch shows it once rather than once per file.
                            if (index == 0) {
                                mView.showApplyError("上传中");
                            }
                        }

                        public void onImagesUploaded(List<Image> images) {
                            // 把上传到的图片文件path放在数组urls中
                            urls[index] = images.get(0).accessUrl;
                            if (applyClass == 257) {
                                // The full-slot check runs after every response, and the response
                                // that fills the last empty slot triggers submitApply. A failed
                                // upload leaves its slot null, so that batch never reaches
                                // submitApply.
                                if (urls[0] != null && urls[1] != null && urls[2] != null && urls[3] != null) {
                                    // 所有的图片都上传成功后，才接着调用后面的网络请求去添加申请
                                    submitApply(hospitalId, urls, apply, applyClass);
                                }
                            } else {
                                if (urls[0] != null && urls[1] != null && urls[2] != null) {
                                    // 所有的图片都上传成功后，才接着调用后面的网络请求去添加申请
                                    submitApply(hospitalId, urls, apply, applyClass);
                                }
                            }
                        }

                        @Override
                        public void error(String msg) {
                            // A failed upload hides the loading state and shows a fixed message
                            // instead of msg; the other uploads in the batch are separate
                            // subscriptions and are not stopped here.
                            if (mView != null) {
                                mView.hideLoadingState();
                                mView.showError("上传图片失败,请稍后重试");
                            }
                        }
                    });
        }

    }

    /**
     * 添加申请
     *
     * @param hospitalId 医院id
     * @param urls       已上传图片的地址
     * @param apply      申请的数据
     * @param applyClass 申请的类型
     */
    private void submitApply(String hospitalId, String[] urls, Apply apply, int applyClass) {

        // Required fields from apply are always put into the map, while the remark, address and
        // coordinates are added only when set.
        Map<String, Object> map = new HashMap<>();
        map.put("name", apply.name);
        map.put("contactPerson", apply.contactPerson);
        map.put("tel", apply.tel);
        map.put("applyId", hospitalId);
        map.put("adress", apply.adress);
        map.put("applyType", apply.applyType);
        if (!TextUtils.isEmpty(apply.uploadAddress)) {
            map.put("uploadAddress", apply.uploadAddress);
        }
        // Double.MIN_VALUE, the smallest positive double and not the most negative one, marks a
        // coordinate as absent, so a longitude or latitude equal to it is left out.
        if (apply.uploadLongitude != Double.MIN_VALUE) {
            map.put("uploadLongitude", apply.uploadLongitude);
        }
        if (apply.uploadLatitude != Double.MIN_VALUE) {
            map.put("uploadLatitude", apply.uploadLatitude);
        }
        // URL slots map to request keys by position, so the order of files given to
        // uploadApplyImages decides which image lands in which field.
        map.put("IDCardAddress1", urls[0]);
        map.put("IDCardAddress2", urls[1]);
        map.put("businessLicense", urls[2]);
        // applyClass 257 adds the fourth URL and is sent as 1; every other value is sent as 2,
        // with no fourth image.
        if (applyClass == 257) {
            map.put("licenceImage", urls[3]);
            map.put("applyClass", 1);
        } else {
            map.put("applyClass", 2);
        }
        if (!TextUtils.isEmpty(apply.applyRemark)) {
            map.put("applyRemark", apply.applyRemark);
        }
        service.addApply(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.showLoadingState();
                        }
                    }
                });
    }

    /**
     * 加载申请入驻的申请信息
     *
     * @param hospitalId 医院id
     */
    public void loadApply(String hospitalId, int applyClass) {
        // The request asks for page 1 with a page size of 1, so at most one application comes back
        // for this hospital and class; applyClass is translated to 1 or 2 the same way submitApply
        // does.
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", hospitalId);
        map.put("pSize", 1);
        map.put("page", 1);
        if (applyClass == 257) {
            map.put("applyClass", 1);
        } else {
            map.put("applyClass", 2);
        }

        service.getApplies(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object hospitalApply) {
                        onApplyLoaded((List<HospitalApply>) hospitalApply);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        if (mView != null) {
                            mView.showApplyError("加载中");
                        }
                    }

                    public void onApplyLoaded(List<HospitalApply> hospitalApply) {
                        // An empty list leaves the view untouched here, but onComplete still runs
                        // afterwards.
                        if (mView != null && hospitalApply.size() > 0) {
                            mView.hideLoadingState();
                            mView.showApply(hospitalApply.get(0));
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onApplySubmitted is called after every load that completes, whether or
                        // not an application was found.
                        super.onComplete();
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.onApplySubmitted();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                            mView.hideLoadingState();
                        }
                    }
                });

    }

    /**
     * 删除申请提交
     *
     * @param id 申请id
     */
    public void deleteApply(String id) {
        // Deletion uses the application id alone; the view's form is reset only once the request
        // completes, and an error leaves the form as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        service.deleteApply(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.resetApplyForm();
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
