/*
 * Loads a server-described form layout, uploads a drug image, and posts the values of filled-in
 * widgets back to an endpoint the layout supplies. The layout's LayOutWidget carries both the
 * fixed request parameters and the postUrl that saveWidgets submits to, so a layout must be loaded
 * before it can be saved. Each request shows a fixed text on subscribe and reports its result, the
 * error message, or a refresh to the HomeLayoutView.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LayOutWidget;
import com.obdavia.hospital.core.entry.Widget;
import com.obdavia.hospital.core.view.index.HomeLayoutView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LayOutWidgetPresenter extends BasePresenter<HomeLayoutView> {
    private HospitalRepository api;

    public LayOutWidgetPresenter(HomeLayoutView iView) {
        super(iView);
        api = new HospitalRepository();
    }

    /**
     * Fetches the layout for formKey. On success, loading is hidden before the layout is shown,
     * and on error it is hidden after the error message.
     */
    public void loadLayOutWidget(String formKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("formKey", formKey);
        api.getLayoutWidget(map)
                .subscribe(new RxObserver<LayOutWidget>() {
                    @Override
                    public void next(LayOutWidget value) {
                        handleWidget(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showMessage("加载中");
                        }
                    }

                    public void handleWidget(LayOutWidget value) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showLayoutWidget(value);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * The part name embeds the current time in milliseconds; at 1000 ms, for example, it becomes
     * 1000_drug.jpeg. Two uploads in the same millisecond would share a name. userId is sent as
     * the sessionId value.
     */
    public void uploadDrugImage(String imagePath, String userId) {
        File drugFile = new File(imagePath);
        Map<String, RequestBody> images = new LinkedHashMap<>();
        long currentTime = System.currentTimeMillis();
        RequestBody imageBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), drugFile);
        // part key carries the file name for the multipart upload
        images.put("file\";fileName=\"" + currentTime + "_drug.jpeg", imageBody);
        Map<String, Object> map = new HashMap<>();
        map.put("sessionId", userId);
        map.put("feature", "drug_image");
        api.uploadImages(images, map).subscribe(new RxObserver<List<Image>>() {
            @Override
            public void next(List<Image> value) {
                handleImages(value);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("保存中");
                }
            }

            public void handleImages(List<Image> images) {
                if (mView != null) {
                    mView.showImages(images);
                }
            }

            @Override
            public void error(String errorMessage) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showLoading();
                }
            }
        });
    }

    /**
     * The map starts from the layout's myParamMap. Widget values are then layered on top, so a
     * widget whose parameterName matches an existing key overwrites it. Widgets with an empty name
     * or value are skipped. For example, myParamMap {a=1} plus widgets a="2" and b="" sends
     * {a="2"}. The show flag only controls the saving text; completion always hides loading and
     * refreshes the view.
     */
    public void saveWidgets(LayOutWidget layOutWidget, List<Widget> widgets, final boolean show) {
        Map<String, Object> map = new HashMap<>();
        if (layOutWidget.myParamMap != null) {
            map.putAll(layOutWidget.myParamMap);
        }
        for (Widget w : widgets) {
            if (!TextUtils.isEmpty(w.parameterName) && !TextUtils.isEmpty(w.value)) {
                // Concatenating with "" turns both sides into String keys and values.
                map.put("" + w.parameterName, "" + w.value);
            }
        }

        // The endpoint comes from the loaded layout instead of a fixed route, so layOutWidget must
        // have been loaded and must be non-null.
        api.getFormsByType(layOutWidget.postUrl, map)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void next(Object value) {
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null && show) {
                            mView.showMessage("保存中");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The emitted value is ignored; the view reloads through refresh only
                        // after the stream completes.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.refresh();
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showError(errorMessage);
                        }
                    }
                });
    }
}
