/*
 * Shows one TcmOrder and lets the doctor move it to its next state. onCreate reads the order from
 * the intent, asks the presenter for its details, and sets up the price input, status text and
 * submit button according to orderState. The presenter later calls showOrderDetail, which fills in
 * the contact number, address, price and medicine list. Tapping submit sends the next state to the
 * presenter: 1 moves to 4 with the entered amount, and 2 and 4 move to 3. The title bar's right
 * button dials the contact number received with the details.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.TCMorderDetail;
import com.obdavia.hospital.core.entry.TcmOderBean;
import com.obdavia.hospital.core.entry.TcmOrder;
import com.obdavia.hospital.core.entry.TcmOrderInfo;
import com.obdavia.hospital.core.presenter.doctor.TcmOrderDetailPresenter2;
import com.obdavia.hospital.core.view.common2.TcmOrderDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.TcmOrderDetailAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TCMorderDetailActivity extends BaseActivity implements TcmOrderDetailView{
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.address_linear)
    LinearLayout addressLinear;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.price_linear)
    LinearLayout priceLinear;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.sb_submit)
    StateButton sbSubmit;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Order received under the BUNDLE_ORDER extra. Its orderId and orderState drive both the
     * initial layout and the submit action.
     */
    private TcmOrder order;
    /**
     * Set from the loaded detail. It stays null until showOrderDetail runs, so an earlier
     * title-bar tap takes the fallback branch.
     */
    private String contactNumber;
    /**
     * Backing list shared with medicineAdapter. It is changed in place, so the adapter must be
     * notified after each change.
     */
    private List<TcmOderBean> medicines;
    private TcmOrderInfo orderInfo;
    private TcmOrderDetailPresenter2 presenter;
    private TcmOrderDetailAdapter medicineAdapter;
    /**
     * Formats with at least one integer digit and exactly two decimals, e.g. 12.5 becomes "12.50"
     * and 0.3 becomes "0.30".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcmorder_detail);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        // getExtras() and the extra are used without checks, so this screen must be started with a
        // bundle holding a TcmOrder under BUNDLE_ORDER.
        order = (TcmOrder) getIntent().getExtras().getSerializable("BUNDLE_ORDER");
        presenter = new TcmOrderDetailPresenter2(this);
        medicines = new ArrayList<>();
        medicineAdapter = new TcmOrderDetailAdapter(medicines, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(medicineAdapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        // The detail request starts before the state switch. The switch only sets views and does
        // not depend on the request's result.
        presenter.loadOrderDetail(order.orderId);
        // State 1 shows the price input and a confirm-payment button. States 2 and 4 show a
        // shipping message with a confirm-receipt button. State 3 is final, so the button is
        // hidden. Any other value leaves the layout as inflated.
        switch (order.orderState) {
            case 1:
                priceLinear.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.GONE);
                sbSubmit.setText("确认已付款");
                break;
            case 2:
                priceLinear.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("订单已发货,正在邮递中......");
                sbSubmit.setText("确认收货");
                break;
            case 3:
                priceLinear.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("已收货");
                tvState.setGravity(Gravity.CENTER);
                sbSubmit.setVisibility(View.GONE);
                break;
            case 4:
                priceLinear.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("订单已付款,正在邮递中......");
                sbSubmit.setText("确认收货");
                break;
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showOrderDetail(TCMorderDetail orderDetail) {
        // Copied before the orderInfo check so the dial action works even when orderInfo is
        // missing.
        contactNumber = orderDetail.chineseMedicineContactNumber;
        if (orderDetail.orderInfo != null) {
            orderInfo = orderDetail.orderInfo;
            tvPhone.setText(TextUtils.isEmpty(orderInfo.phoneNum)?"":orderInfo.phoneNum);
            tvAddress.setText(TextUtils.isEmpty(orderInfo.address)?"":orderInfo.address);
            // orderPrice goes through priceFormat and the 元 unit is appended, so 30 shows as
            // "30.00元".
            tvPrice.setText(priceFormat.format(orderInfo.orderPrice)+"元");
        }
        if (orderDetail.listMedicine != null && orderDetail.listMedicine.size()>0) {
            // Items are appended, not replaced, so each call adds to whatever the list already
            // holds.
            medicines.addAll(orderDetail.listMedicine);
            medicineAdapter.notifyDataSetChanged();
        } else {
            // No medicines: let the content area fill the space and hide the address block
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentFrame.getLayoutParams();
            params.height = 0;
            params.weight = 1.0f;
            contentFrame.setLayoutParams(params);
            addressLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // A non-empty number from the details is used. The DIAL action opens the dialer with the
        // number filled in; it does not place the call.
        if (!TextUtils.isEmpty(contactNumber)) {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + contactNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // Fall back to the default contact number
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:0000-00000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void showMessage(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoading() {
        hideProg();
    }

    @Override
    public void hideLoading() {
        toast("保存成功");
        finishLayout();
    }

    @OnClick(R.id.sb_submit)
    public void onViewClicked() {
        // Maps the current state to the next state sent to the presenter. State 3 and unknown
        // states send no request.
        switch (order.orderState) {
            case 1:
                // The typed amount is sent as unparsed text. Only emptiness is checked here; an
                // empty field shows a prompt instead of sending a request.
                String price = etPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    toast("请填写实付金额");
                } else {
                    presenter.updateOrderState(order.orderId, 4, price);
                }
                break;
            case 2:
                presenter.updateOrderState(order.orderId, 3, "");
                break;
            case 4:
                presenter.updateOrderState(order.orderId, 3, "");
                break;
        }
    }
}
