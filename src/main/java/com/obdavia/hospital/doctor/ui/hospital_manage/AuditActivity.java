/*
 * Shows one doctor's certificate audit: the doctor's name, the current audit status, an is-pass
 * choice and a grid of uploaded images, all taken from the BaseDoctorInfo and ManageDoctor passed
 * in the intent extras. Tapping an image opens a preview-and-delete screen, and the list it
 * returns replaces the grid's contents. The chooser sets isPassValue. The pass and refuse buttons
 * send that value, audit status "2" or "3" and the typed reason through DoctorAuditPresenter. The
 * presenter's callbacks then toast, show or hide progress, or close the screen, and the presenter
 * is released in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.BaseDoctorInfo;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.ManageDoctor;
import com.obdavia.hospital.core.presenter.hospital_manage.DoctorAuditPresenter;
import com.obdavia.hospital.core.view.hospital_manage.HospitalSettingsView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.image.NormalImageAdapter;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.ListPopup;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 审核
 */
public class AuditActivity extends BaseActivity implements HospitalSettingsView {
    /**
     * 展示图片用的adapter
     */
    private NormalImageAdapter adapter;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_doc_name)
    ZebraLayout zlDocName;
    @BindView(R.id.zl_state)
    ZebraLayout zlState;
    @BindView(R.id.dc_is_pass)
    DropChooseLayout dcIsPass;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.btn_pass)
    StateButton btnPass;
    @BindView(R.id.btn_refuse)
    StateButton btnRefuse;
    private DoctorAuditPresenter presenter;

    /*
     * 医生信息
     */
    private BaseDoctorInfo baseInfo;

    /**
     * 所管理的医生
     */
    private ManageDoctor manageDoctor;
    /**
     * Read from the cache in onCreate; its doctorId is the first argument to every saveAudit call.
     */
    private LoginInfo loginInfo;
    private ArrayList<ImageItem> imageItems;

    /**
     * Order matters: showIsPassChooser maps position 0 ("yes") to isPassValue "1" and position 1
     * ("no") to "0".
     */
    final List<String> isPassOptions = Arrays.asList("是", "否");
    /**
     * Sent as the is-pass argument of saveAudit. It starts from isManager in onCreate and follows
     * the item picked in the popup.
     */
    private String isPassValue = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);

        presenter = new DoctorAuditPresenter(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);

        // Both extras are read under the same keys that DoctorManageDetailActivity uses when it
        // opens this screen.
        Bundle extras = getIntent().getExtras();
        baseInfo = (BaseDoctorInfo) extras.getSerializable("BUNDLE_BASE_INFO");
        manageDoctor = (ManageDoctor) extras.getSerializable("BUNDLE_DOCTOR");

        // Without baseInfo nothing is filled in, the image grid gets no adapter, and both buttons
        // do nothing.
        if (baseInfo != null) {
            zlDocName.setRightInfo(baseInfo.trueName);

            String auditStatus = baseInfo.auditStatus;
            String isManager = baseInfo.isManager;

            // auditStatus "1", "2" and "3" show not audited, approved and rejected. Any other
            // value leaves the state row as the layout set it.
            if ("1".equals(auditStatus)) {
                zlState.setRightInfo("未审核");
            } else if ("2".equals(auditStatus)) {
                zlState.setRightInfo("审核通过");
            } else if ("3".equals(auditStatus)) {
                zlState.setRightInfo("审核拒绝");
            }
            // Only "1" preselects yes and sets isPassValue to "1". Any other value, null included,
            // shows no and keeps the default "0".
            if ("1".equals(isManager)) {
                dcIsPass.setText("是");
                isPassValue = "1";
            } else {
                dcIsPass.setText("否");
            }

            imageItems = new ArrayList<>();
            // The image grid has four columns and scrolls vertically.
            rv.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
            adapter = new NormalImageAdapter(imageItems, mContext);
            rv.setAdapter(adapter);
            // A tap opens the preview with the whole list and the tapped position. It uses request
            // code 257, which onActivityResult matches to collect the edited list.
            rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                    super.onItemClick(viewHolder);
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    intentPreview.putExtra("extra_image_items", imageItems);
                    intentPreview.putExtra("selected_image_position", viewHolder.getAdapterPosition());
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, 257);
                }
            });

            if (baseInfo != null && baseInfo.listImages != null) {
                for (Image image : baseInfo.listImages) {
                    // Each image's access URL becomes an ImageItem path, and every item gets the
                    // current time as its addTime.
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = image.accessUrl;
                    imageItem.addTime = System.currentTimeMillis();
                    imageItems.add(imageItem);
                }
                // The adapter is refreshed once, after all images have been added.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data, such as a cancelled preview, leaves the grid unchanged.
        if (data == null) {
            return;
        }

        if (requestCode == 257) {
            ArrayList<ImageItem> imgs = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (imgs != null) {
                // The list is cleared and refilled rather than replaced, so it stays the same
                // object that was handed to the adapter.
                imageItems.clear();
                imageItems.addAll(imgs);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.dc_is_pass, R.id.btn_pass, R.id.btn_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dc_is_pass:
                showIsPassChooser();
                break;
            case R.id.btn_pass:
                // Both buttons send nothing unless both extras were supplied.
                if (baseInfo != null && manageDoctor != null) {
                    String reason = etReason.getText().toString();
                    // Pass sends audit status "2" with whatever reason was typed, even an empty
                    // one.
                    presenter.saveAudit(loginInfo.doctorId, baseInfo.doctor_certificate_id, isPassValue, manageDoctor.doctorId, "2", reason);
                }
                break;
            case R.id.btn_refuse:
                if (baseInfo != null && manageDoctor != null) {
                    String reason = etReason.getText().toString();
                    // Refuse needs a reason. An empty one only shows a toast asking for it, and no
                    // request is made.
                    if (TextUtils.isEmpty(reason)) {
                        toast("请填写拒绝原因");
                    } else {
                        presenter.saveAudit(loginInfo.doctorId, baseInfo.doctor_certificate_id, isPassValue, manageDoctor.doctorId, "3", reason);
                    }
                }
                break;
        }
    }

    private void showIsPassChooser() {
        // ListPopup takes its entries from getItems, here the two yes/no options.
        ListPopup listPopup = new ListPopup() {
            @Override
            public List<String> getItems() {
                return isPassOptions;
            }
        };
        listPopup.show(mContext, dcIsPass);
        listPopup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                String type = isPassOptions.get(position);
                // The label shown is the option text itself, and the switch below turns the
                // position into the value that is sent.
                dcIsPass.setText(type);
                switch (position) {
                    case 0:
                        isPassValue = "1";
                        break;
                    case 1:
                        isPassValue = "0";
                        break;
                }
            }
        });
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showSettingsSaved() {
        hideProg();
    }

    /**
     * The success path: shows a saved toast and closes the screen through finishLayout.
     */
    @Override
    public void showLoadingState() {
        toast("保存成功");
        finishLayout();
    }

    @Override
    public void showSettingsError(String error) {
        // Passes the error text to showProg instead of showing a toast.
        showProg(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work once the screen is gone.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
