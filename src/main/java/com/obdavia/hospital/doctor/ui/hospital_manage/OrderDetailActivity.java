/*
 * Shows one user-service order that the list screen passed in, and lets the user agree to it or
 * refuse it. The intent extras supply the UserService and its list position. initView disables
 * both buttons unless the order's state is 1, then asks UserServiceAuditPresenter for the full
 * details. Those details arrive in showServiceInfo, which fills the rows and an image grid.
 * Tapping an image opens the image picker's preview-delete screen, and the list it returns
 * replaces imageItems. After an audit result is submitted, onServiceDeleted returns the position
 * and the state to the caller as RESULT_OK and closes the screen.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.UserService;
import com.obdavia.hospital.core.entry.UserServiceInfo;
import com.obdavia.hospital.core.presenter.hospital_manage.UserServiceAuditPresenter;
import com.obdavia.hospital.core.view.hospital_manage.UserServiceInfoView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.image.NormalImageAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.util.ParseUtils;

import java.util.ArrayList;

/**
 * 说明:订单详情
 */

public class OrderDetailActivity extends BaseActivity implements UserServiceInfoView {

    private UserService service;
    /**
     * The order's index in the calling list, sent back in the result so the caller can update that
     * row.
     */
    private int position;
    private UserServiceAuditPresenter presenter;
    private NormalImageAdapter imageAdapter;

    @BindView(R.id.title_bar) Titlebar titleBar;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.zl_patientName) ZebraLayout zlPatientName;
    @BindView(R.id.zl_sex) ZebraLayout zlSex;
    @BindView(R.id.zl_age) ZebraLayout zlAge;
    @BindView(R.id.zl_serviceTime) ZebraLayout zlServiceTime;
    @BindView(R.id.zl_comboName) ZebraLayout zlComboName;
    @BindView(R.id.zl_des) ZebraLayout zlDes;
    @BindView(R.id.zl_isTool) ZebraLayout zlIsTool;
    @BindView(R.id.rv) ZRecyclerView rv;
    @BindView(R.id.sb_disagree) StateButton sbDisagree;
    @BindView(R.id.sb_agree) StateButton sbAgree;

    /**
     * Shared by the grid adapter and the preview intent, and always changed in place.
     */
    private ArrayList<ImageItem> imageItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        presenter=new UserServiceAuditPresenter(this);

        imageItems=new ArrayList<>();
        imageAdapter=new NormalImageAdapter(imageItems,mContext);
        // A vertical grid with four images per row.
        rv.setLayoutManager(new GridLayoutManager(mContext,4, LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(imageAdapter);

        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);

                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                // Sends the full image list and the tapped index, and uses request code 257, the
                // value onActivityResult checks.
                intent.putExtra("extra_image_items", imageItems);
                intent.putExtra("selected_image_position", holder.getAdapterPosition());
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent,257);
            }
        });

        // The caller supplies BUNDLE_USER_SERVICE and BUNDLE_POSITION, and the details are only
        // loaded when the service is non-null.
        Bundle bundle = getIntent().getExtras();
        service = (UserService) bundle.getSerializable("BUNDLE_USER_SERVICE");
        position = bundle.getInt("BUNDLE_POSITION");
        if (service!=null){
            // only orders still in state 1 can be approved or refused
            if (service.orderState!= 1){

                sbAgree.setEnabled(false);
                sbDisagree.setEnabled(false);
            }
            presenter.loadUserService(service.serviceId);
        }
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showServiceInfo(UserServiceInfo info) {

        // Each text row falls back to "未填写" when the value is null or empty, because
        // TextUtils.isEmpty treats both the same way.
        tvAddress.setText(TextUtils.isEmpty(info.address)?"未填写":info.address);
        zlPatientName.setRightInfo(TextUtils.isEmpty(info.patientName)?"未填写":info.patientName);
        zlSex.setRightInfo(TextUtils.isEmpty(info.sex)?"未填写":info.sex);
        zlAge.setRightInfo(TextUtils.isEmpty(info.age)?"未填写":info.age);
        // The service time shows only the date part, and it has no fallback text.
        zlServiceTime.setRightInfo(ParseUtils.formatDate(info.serviceTime,"yyyy-MM-dd"));

        zlComboName.setRightInfo(TextUtils.isEmpty(info.comboName)?"未填写":info.comboName);
        zlDes.setRightInfo(TextUtils.isEmpty(info.descriptions)?"未填写":info.descriptions);
        zlIsTool.setRightInfo(TextUtils.isEmpty(info.isTool)?"未填写":info.isTool);

        // Each image's accessUrl becomes an ImageItem path stamped with the current time. Items
        // are appended to what the list already holds.
        if (info.imageList!=null&&info.imageList.size()>0){
            for (Image image : info.imageList) {

                ImageItem imageItem=new ImageItem();
                imageItem.path=image.accessUrl;
                imageItem.addTime=System.currentTimeMillis();
                imageItems.add(imageItem);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the preview request is handled, and when no data comes back the grid is left as it
        // is.
        if (data!=null&&requestCode==257){
            ArrayList<ImageItem> items= (ArrayList<ImageItem>)data.getSerializableExtra("extra_image_items");

            if (items!=null){
                // The returned list replaces the contents instead of being merged, so deletions
                // made in the preview take effect here.
                imageItems.clear();
                imageItems.addAll(items);
                imageAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void showServiceInfoError(String error) {
        showProg(error);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    public void onServiceDeleted(int state) {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        // The key spellings, including "BUNDLE_RESUTL", must match the ones OrderManageActivity
        // reads.
        bundle.putInt("BUNDLE_POSITION",position);
        bundle.putInt("BUNDLE_RESUTL",state);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);

        toast("保存成功");
        finishLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null)
            presenter.onDestroy();
    }

    @OnClick({R.id.sb_disagree, R.id.sb_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_disagree:

                // Refusing sends 2 and agreeing sends 1. OrderManageActivity reads the returned
                // state using the same values 1 and 2.
                presenter.submitAuditResult(service.serviceId,2);
                break;
            case R.id.sb_agree:

                presenter.submitAuditResult(service.serviceId,1);
                break;
        }
    }
}
