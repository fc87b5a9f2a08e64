/*
 * Cart screen for traditional Chinese medicine orders: TcmCartPresenter loads the doctor's cart
 * and hospital contact details, and this activity shows the cart, a count and price bar, and phone
 * and address fields. A freshly loaded cart counts every item as selected. After that, each
 * ResetEvent from the event bus rebuilds the selection and totals from each item's isCheck flag.
 * Submitting checks for a selection, a phone number and an address, in that order, then sends the
 * joined cart ids and the selection as JSON. The activity registers on the default EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyHospitalInfo;
import com.obdavia.hospital.core.entry.TcmCart;
import com.obdavia.hospital.core.presenter.doctor.TcmCartPresenter;
import com.obdavia.hospital.core.view.common2.TcmCartView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.TcmCartAdapter;
import com.obdavia.hospital.doctor.eventbus.ResetEvent;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvarex.base.util.GsonAnnotationExclusion;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 中药购物车
 */
public class TCMCartActivity extends BaseActivity implements TcmCartView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.sb_submit)
    StateButton sbSubmit;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.address_linear)
    LinearLayout addressLinear;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    private List<TcmCart> cartList;
    private TcmCartPresenter presenter;
    private TcmCartAdapter adapter;
    /**
     * Serialises selectedList for the order request, with GsonAnnotationExclusion deciding which
     * fields are left out of the JSON.
     */
    private Gson gson = new GsonBuilder().setExclusionStrategies(new GsonAnnotationExclusion()).create();
    private LoginInfo loginInfo;
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Subset of cartList used for submission and totals; it is refilled by showCarts and by each
     * ResetEvent.
     */
    private List<TcmCart> selectedList;//选中的药品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcmorder);
        ButterKnife.bind(this);
        // Registration must happen before the cart loads, so that ResetEvent posts are received;
        // it is undone in onDestroy.
        EventBus.getDefault().register(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        presenter = new TcmCartPresenter(this);
        cartList = new ArrayList<>();
        selectedList = new ArrayList<>();
        adapter = new TcmCartAdapter(cartList, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        presenter.loadCart(loginInfo.doctorId);
        // Both requests use the cached login's doctorId; their results arrive separately through
        // showCarts and showHospitalInfo.
        presenter.loadHospitalInfo(loginInfo.doctorId);
    }

    /**
     * Runs on the main thread because it writes to the text views. The event's contents are
     * ignored, and everything is recomputed from the isCheck flags in cartList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent ResetEvent) {
        selectedList.clear();
        double price = 0;
        int number = 0;
        for (TcmCart cartTmp : cartList) {
            if (cartTmp.isCheck) {//选中
                selectedList.add(cartTmp);
                // Price multiplies unit price by bag count: two checked items at 4.0 times 3 and
                // 2.5 times 2 give "17.00" and 5 bags.
                price += cartTmp.saleAmountPrice * cartTmp.medicinalCount;
                number += cartTmp.medicinalCount;
            }
        }
        tvCount.setText("已选择" + selectedList.size() + "种药品," + "共计" + number + "大袋");
        tvPrice.setText(priceFormat.format(price) + "元");
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        go(TCMorderRecordActivity.class);
    }

    /**
     * The order fails at the first problem: with an empty selection the phone and address are
     * never read.
     */
    @OnClick(R.id.sb_submit)
    public void onViewClicked() {
        if (selectedList.size() > 0) {
            String phone = etPhone.getText().toString();
            String address = etAddress.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                toast("请填写联系电话");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                toast("请填写收货地址");
                return;
            }
            String ids = joinCartIds(selectedList);
            String medicines = gson.toJson(selectedList);
            presenter.submitCartOrder(loginInfo.doctorId, ids, medicines, phone, address);
        } else {
            toast("请选择中药材");
        }
    }

    /**
     * Puts commas only between ids: ids 11, 12 and 13 give "11,12,13", and an empty list gives "".
     */
    private String joinCartIds(List<TcmCart> list) {
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                ids += list.get(i).cartId;
            } else {
                ids += list.get(i).cartId + ",";
            }
        }
        return ids;
    }

    @Override
    public void showCarts(List<TcmCart> toList) {
        // An empty cart stretches the list area to fill the height by weight and hides the address
        // block, so the empty view takes the space.
        if (toList != null && toList.size() == 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentFrame.getLayoutParams();
            params.height = 0;
            params.weight = 1;
            contentFrame.setLayoutParams(params);
            addressLinear.setVisibility(View.GONE);
        }
        cartList.clear();
        cartList.addAll(toList);
        adapter.notifyDataSetChanged();
        // Every loaded item starts as selected whatever its isCheck value; only a later ResetEvent
        // narrows the selection to checked items.
        selectedList.clear();
        selectedList.addAll(cartList);
        tvCount.setText("已选择" + selectedList.size() + "种药品");
        double price = 0;
        int number = 0;
        for (TcmCart cartTmp : selectedList) {
            price += cartTmp.saleAmountPrice * cartTmp.medicinalCount;
            number += cartTmp.medicinalCount;
        }
        tvCount.setText("已选择" + selectedList.size() + "种药品," + "共计" + number + "大袋");
        tvPrice.setText(priceFormat.format(price) + "元");
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    /**
     * showMessage opens a progress dialog with the text, and showLoading closes it.
     */
    @Override
    public void showMessage(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoading() {
        hideProg();
    }

    /**
     * After an order is placed this screen closes and the order history opens.
     */
    @Override
    public void clearCart() {
        finish();
        go(TCMorderRecordActivity.class);
    }

    @Override
    public void showHospitalInfo(MyHospitalInfo mHospitalInfo) {
        // Prefills the contact fields from the hospital record; a null or empty value leaves the
        // field blank.
        etPhone.setText(TextUtils.isEmpty(mHospitalInfo.phoneNum) ? "" : mHospitalInfo.phoneNum);
        etAddress.setText(TextUtils.isEmpty(mHospitalInfo.address) ? "" : mHospitalInfo.address);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null-checked in case the activity is destroyed before onCreate assigned
        // it.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
