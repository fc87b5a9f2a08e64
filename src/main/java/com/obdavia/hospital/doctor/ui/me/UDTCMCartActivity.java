/*
 * Shows the doctor's medicine cart loaded through CartPresenter, keeps a selected subset with its
 * totals, and submits an order with a phone number and delivery address. onCreate asks for both
 * the cart and the hospital info; showCarts fills cartList and selects every item, and
 * showHospitalInfo prefills the two text fields. A ResetEvent rebuilds the selection and totals
 * from each item's isCheck flag. The submit button validates the input and a 500 minimum before
 * sending the ids and the JSON, and clearCart leaves for the order record list.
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
import com.obdavia.hospital.core.presenter.doctor.CartPresenter;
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
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class UDTCMCartActivity extends BaseActivity implements TcmCartView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.sb_submit)
    StateButton sbSubmit;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.address_linear)
    LinearLayout addressLinear;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;


    private TcmCartAdapter adapter;
    private List<TcmCart> cartList;//购物车列表
    private List<TcmCart> selectedList;//选中列表
    private LoginInfo loginInfo;
    private CartPresenter presenter;
    private Gson gson;

    /**
     * Sum of saleAmountPrice times medicinalCount over selectedList; it also decides whether an
     * order may be submitted.
     */
    private double totalPrice;
    private int totalCount;
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public UDTCMCartActivity() {
        // The Gson serializer uses GsonAnnotationExclusion, so the JSON of selectedList leaves out
        // whatever fields that strategy rejects.
        gson = new GsonBuilder().setExclusionStrategies(new GsonAnnotationExclusion()).create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcmorder);
        ButterKnife.bind(this);
        //注册事件
        EventBus.getDefault().register(this);
        titleBar.setOnTitleBarListener(this);

        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        presenter = new CartPresenter(this);
        cartList = new ArrayList<>();
        selectedList = new ArrayList<>();
        adapter = new TcmCartAdapter(cartList, mContext);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);

        // A LoginInfo must already be cached, because its doctorId keys both requests and would be
        // dereferenced here.
        presenter.loadCart(loginInfo.doctorId);
        presenter.loadHospitalInfo(loginInfo.doctorId);
    }

    /**
     * Delivered on the main thread because it updates TextViews. For example, a checked item at
     * 12.5 times 10 and an unchecked one at 8 times 5 give 1 kind, 10 bags and "125.00".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent event) {
        //清除上一次的结果
        selectedList.clear();
        totalPrice = 0;
        totalCount = 0;
        for (TcmCart cart : cartList) {
            if (cart.isCheck) {
                selectedList.add(cart);
                totalPrice += cart.saleAmountPrice * cart.medicinalCount;
                totalCount += cart.medicinalCount;
            }
        }
        tvCount.setText("已选择" + selectedList.size() + "种药品,共计" + totalCount + "大袋");
        tvPrice.setText(priceFormat.format(totalPrice) + "元");
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        go(UDTCMorderRecordActivity.class);
    }

    @OnClick(R.id.sb_submit)
    public void onViewClicked() {
        // The checks run in this order: a non-empty selection, then phone, then address, then the
        // minimum. A total of 499.99 is refused and 500.00 passes.
        if (selectedList.size() > 0) {
            String phoneNum = etPhone.getText().toString();
            String address = etAddress.getText().toString();
            if (TextUtils.isEmpty(phoneNum)) {
                toast("请填写联系电话");
            } else if (TextUtils.isEmpty(address)) {
                toast("请填写收货地址");
            } else if (totalPrice < 500) {
                toast("订单金额大于500元起订");
            } else {
                // The ids travel as a comma-joined string and the full selected items as JSON.
                String cartIds = joinCartIds(selectedList);
                String cartStr = gson.toJson(selectedList);
                presenter.submitOrder(loginInfo.doctorId, cartIds, cartStr, phoneNum, address);
            }
        } else {
            toast("请选择中药材");
        }
    }

    /**
     * Joins the cartId values with commas and no trailing comma, e.g. ids 3, 7 and 9 give "3,7,9";
     * an empty list yields "".
     */
    private String joinCartIds(List<TcmCart> selectedList) {
        String result = "";
        for (int i = 0; i < selectedList.size(); i++) {
            if (i == selectedList.size() - 1) {
                result = result + selectedList.get(i).cartId;
            } else {
                result = result + selectedList.get(i).cartId + ",";
            }
        }
        return result;
    }


    @Override
    public void showCarts(List<TcmCart> result) {
        // For an empty cart the content frame takes the remaining height through weight 1 and the
        // address block is hidden.
        if (result != null && result.size() == 0) {
            //空数据
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentFrame.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.weight = 1.0f;
            contentFrame.setLayoutParams(layoutParams);
            addressLinear.setVisibility(View.GONE);
        }
        cartList.clear();
        cartList.addAll(result);
        adapter.notifyDataSetChanged();
        // Every loaded item starts in selectedList whatever its isCheck flag; the next ResetEvent
        // rebuilds the selection from isCheck.
        selectedList.clear();
        selectedList.addAll(cartList);
        tvCount.setText("已选择" + selectedList.size() + "种药品");

        totalPrice = 0;
        totalCount = 0;

        for (TcmCart cart : selectedList) {
            totalPrice += cart.saleAmountPrice * cart.medicinalCount;
            totalCount += cart.medicinalCount;
        }

        tvCount.setText("已选择" + selectedList.size() + "种药品,共计" + totalCount + "大袋");
        tvPrice.setText(priceFormat.format(totalPrice) + "元");
    }

    @Override
    public void showMessage(String msg) {
        // showMessage opens a progress indicator with the text, and showLoading hides it.
        showProg(msg);
    }

    @Override
    public void showLoading() {
        hideProg();
    }

    @Override
    public void clearCart() {
        // The cart screen closes and the order record list opens in its place.
        finish();
        //订单列表页面
        go(UDTCMorderRecordActivity.class);
    }

    @Override
    public void showHospitalInfo(MyHospitalInfo info) {
        // A null or empty phone or address leaves its field blank.
        etPhone.setText(TextUtils.isEmpty(info.phoneNum) ? "" : info.phoneNum);
        etAddress.setText(TextUtils.isEmpty(info.address) ? "" : info.address);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released and EventBus is unregistered, so no ResetEvent reaches this
        // activity after it is destroyed.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
