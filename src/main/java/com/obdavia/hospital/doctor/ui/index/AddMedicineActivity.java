/*
 * Shows a drug form defined by a layout from the presenter and saves it, optionally prefilled from
 * an existing drug. onCreate reads the FormType and an optional SearchDrug from the intent extras
 * and asks for the form layout. showLayoutWidget flattens its groups into the adapter's list and
 * copies matching drug values in by reflection. A picked image is compressed and kept as a local
 * path on selectedWidget; on save such a file is uploaded first and showImages completes the save
 * with its URL, otherwise the form is saved directly. A successful save posts a SimpleEvent and
 * closes the screen.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FormType;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LayOutWidget;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.SearchDrug;
import com.obdavia.hospital.core.entry.Widget;
import com.obdavia.hospital.core.entry.WidgetGroup;
import com.obdavia.hospital.core.presenter.index.LayOutWidgetPresenter;
import com.obdavia.hospital.core.view.index.HomeLayoutView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.FormWidgetAdapter;
import com.obdavia.hospital.doctor.eventbus.SimpleEvent;
import com.obdavia.hospital.uicore.widget.GridSpacingDecoration;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvarex.base.image.compress.ImageCompressor;
import com.melvarex.base.net.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddMedicineActivity extends BaseActivity implements HomeLayoutView {
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private LayOutWidgetPresenter presenter;
    private FormType formType;
    /**
     * Null until showLayoutWidget runs, and onViewClicked does nothing while it is null.
     */
    private LayOutWidget layoutWidget;
    /**
     * Flat list shared with the adapter: each group adds a header Widget followed by its own
     * widgets, so changes here show up after notifyDataSetChanged.
     */
    private List<Widget> widgets;
    private FormWidgetAdapter adapter;
    /**
     * Image widget that receives the picker result; set by onItemAdd, or by prefill for the
     * imageUrl parameter.
     */
    private Widget selectedWidget;
    /**
     * Drug being edited, or null when adding a new one.
     */
    private SearchDrug searchDrug;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_medicine);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new LayOutWidgetPresenter(this);
        Bundle bundle = getIntent().getExtras();
        // Extras are required and must hold BUNDLE_FORM_TYPE, since formType.formKey is read
        // below; BUNDLE_WESTERN_DRUG may be absent.
        formType = (FormType) bundle.getSerializable("BUNDLE_FORM_TYPE");
        searchDrug = (SearchDrug) bundle.getSerializable("BUNDLE_WESTERN_DRUG");
        loginInfo = mCacheUtils.get(LoginInfo.class);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new GridSpacingDecoration(1,
                mContext.getResources().getColor(R.color.colorLine)));
        widgets = new ArrayList<>();
        adapter = new FormWidgetAdapter(widgets, mContext);
        rv.setAdapter(adapter);
        adapter.setListener(new FormWidgetAdapter.OnItemActionListener() {
            @Override
            public void onItemAdd(int position, Widget w) {
                selectedWidget = w;
                // Limited to one image because only the first result is used.
                mImagePicker.setSelectLimit(1);
                // Request code 101 is the code onActivityResult checks for.
                goForResult(ImageGridActivity.class, 101);
            }

            @Override
            public void onItemRemove(int position, Widget w) {

            }
        });
        // The layout arrives later, in showLayoutWidget.
        presenter.loadLayOutWidget(formType.formKey);
    }


    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showLayoutWidget(LayOutWidget layoutWidget) {
        this.layoutWidget = layoutWidget;
        if (null != layoutWidget && !TextUtils.isEmpty(layoutWidget.layOutName)) {
            titleBar.setTitle(layoutWidget.layOutName);
        }
        if (null != layoutWidget.listGroup && layoutWidget.listGroup.size() > 0) {
            for (WidgetGroup group : layoutWidget.listGroup) {
                // Group header entry built from the group name alone.
                widgets.add(new Widget(group.groupName));
                if (null != group.listWidget && group.listWidget.size() > 0) {
                    widgets.addAll(group.listWidget);
                }
            }
        }
        // 用药品中同名字段的值预填表单
        List<String> list = getFieldNames(SearchDrug.class);
        // A widget whose parameterName exactly equals a declared SearchDrug field name takes that
        // field's value as text; a null field value leaves the widget value null.
        if (null != searchDrug) {
            for (Widget widget : widgets) {
                String parameterName = widget.parameterName;
                for (String fieldName : list) {
                    if (fieldName.equals(parameterName)) {
                        widget.value = getFieldValue(fieldName, searchDrug);
                    }
                }
                // The image widget also becomes selectedWidget, so an unchanged drug image is
                // saved without an upload, using its existing URL as the value.
                if ("imageUrl".equals(parameterName)) {
                    widget.value = searchDrug.imageUrl;
                    selectedWidget = widget;
                }
                // Copying ids ties the save to the existing drug. It runs once per widget but
                // writes the same value each time.
                if (!TextUtils.isEmpty(searchDrug.ids)) {
                    layoutWidget.ids = searchDrug.ids;
                }
            }
        }
        // One refresh after all prefill covers both the headers and the copied values.
        adapter.notifyDataSetChanged();
    }

    /**
     * 返回类中声明的所有字段名
     */
    private List<String> getFieldNames(Class clazz) {
        // getDeclaredFields returns this class's own fields of any visibility but no inherited
        // ones, so inherited fields never take part in prefill.
        Field[] fields = clazz.getDeclaredFields();
        List<String> fieldNames = new ArrayList<>();
        for (int i = 0; i < fields.length; i++) {
            fieldNames.add(fields[i].getName());
        }
        return fieldNames;
    }

    private String getFieldValue(String fieldName, SearchDrug drug) {
        String fieldValue = null;
        try {
            Field field = drug.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // toString on a null value throws, and the catch turns that into a null result, the
            // same as for a missing field.
            fieldValue = field.get(drug).toString();
        } catch (Exception e) {
            // 字段不存在或值为空时返回 null
        }
        return fieldValue;
    }

    @Override
    public void hideLoading() {
        hideProg();
    }

    @Override
    public void showMessage(String message) {
        showProg(message);
    }

    @Override
    public void refresh() {
        // Signals the save to other screens through EventBus, then closes this one.
        toast("保存成功");
        EventBus.getDefault().post(new SimpleEvent());
        finishLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1004 with data, for request 101, is handled; any other result is
        // ignored.
        if (resultCode == 1004 && data != null && requestCode == 101) {
            @SuppressWarnings("unchecked")
            ArrayList<ImageItem> images = (ArrayList<ImageItem>)
                    data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                // Only the first picked image is used.
                File file = new File(images.get(0).path);
                compressAndUpload(file);
            }
        }
    }

    private void compressAndUpload(File file) {
        // Compresses at level 3 and delivers the result on the main thread, because onCompressed
        // updates the adapter.
        ImageCompressor.compress(mApp, file)
                .setLevel(3)
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<File>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // The subscription is added to mCompositeDisposable along with the
                        // activity's other subscriptions.
                        mCompositeDisposable.add(d);
                        showProg("压缩中");
                    }

                    @Override
                    public void next(List<File> result) {
                        onCompressed(result);
                    }

                    @Override
                    public void error(String e) {
                        showError("压缩图片失败,请重试");
                        hideLoading();
                    }

                    public void onCompressed(List<File> files) {
                        hideLoading();
                        // Without a selectedWidget the compressed file is dropped.
                        if (null != files && files.size() > 0 && selectedWidget != null) {
                            selectedWidget.localPath = files.get(0).getAbsolutePath();
                            // Clearing value marks the image as not yet uploaded, so onViewClicked
                            // finds localPath and uploads before saving.
                            selectedWidget.value = null;
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked() {
        // Saves only once the layout has arrived and every required widget has a value.
        if (null != layoutWidget && validateRequired(widgets)) {
            if (null != selectedWidget && !TextUtils.isEmpty(selectedWidget.localPath)) {
                // A pending local image is uploaded first, and showImages performs the actual save
                // when the URL comes back.
                presenter.uploadDrugImage(selectedWidget.localPath, loginInfo.doctorId);
            } else {
                Map<String, Object> mp = new HashMap<>();
                mp.put("hospitalId", loginInfo.getHospitalId());
                if (null != searchDrug) {
                    mp.put("unique_code", searchDrug.ids);
                } else {
                    // A new drug gets a random UUID as unique_code, while an existing one reuses
                    // its ids.
                    mp.put("unique_code", UUID.randomUUID().toString());
                }
                mp.put("drug_category", formType.drug_category);
                layoutWidget.myParamMap = mp;
                // Passes true only when the image widget already holds a value, such as a
                // prefilled drug's image URL, and false otherwise.
                if (null == selectedWidget || TextUtils.isEmpty(selectedWidget.value)) {
                    presenter.saveWidgets(layoutWidget, widgets, false);
                } else {
                    presenter.saveWidgets(layoutWidget, widgets, true);
                }
            }
        }
    }

    private boolean validateRequired(List<Widget> ws) {
        for (Widget w : ws) {
            // Only widgets whose extendAttr is JSON with isRequired set to "1" are checked. A
            // parse error or a missing key is printed and the widget counts as valid.
            if (!TextUtils.isEmpty(w.extendAttr)) {
                try {
                    JSONObject jsonObject = new JSONObject(w.extendAttr);
                    if ("1".equals(jsonObject.getString("isRequired"))
                            && TextUtils.isEmpty(w.value)) {
                        // Appending an empty string makes a null hint show as the text "null".
                        toast(w.errorHint + "");
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Called after the upload. The first returned URL becomes the image widget's value, then
     * everything is saved. As in the direct save, an existing drug keeps its ids as unique_code,
     * and drug_category comes from the form type.
     */
    @Override
    public void showImages(List<Image> images) {
        if (null != layoutWidget && null != images && images.size() > 0) {
            Map<String, Object> mp = new HashMap<>();
            mp.put("hospitalId", loginInfo.getHospitalId());
            if (null != searchDrug) {
                mp.put("unique_code", searchDrug.ids);
            } else {
                mp.put("unique_code", UUID.randomUUID().toString());
            }
            mp.put("drug_category", formType.drug_category);
            // Reached only after an upload started from onViewClicked, where selectedWidget was
            // non-null. This save passes false even though the value is now set.
            selectedWidget.value = images.get(0).accessUrl;
            layoutWidget.myParamMap = mp;
            presenter.saveWidgets(layoutWidget, widgets, false);
        }
    }

    @Override
    public void showLoading() {
        // Only shows the upload failure toast.
        toast("图片上传失败,请稍后重试");
    }
}
