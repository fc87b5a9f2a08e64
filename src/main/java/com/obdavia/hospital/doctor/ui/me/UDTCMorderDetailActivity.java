/*
 * Shows one herbal-medicine order, its medicine list, contact phone, address and price, and lets
 * the doctor move the order to its next state. onCreate reads the order passed in the intent, asks
 * TcmOrderDetailPresenter for the detail, and sets up the bottom bar from the order's state code.
 * The presenter calls back into showOrderDetail, showError and the loading and message methods.
 * The submit button sends the next state code through updateOrderState, and a successful save
 * closes the screen.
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
import com.obdavia.hospital.core.presenter.doctor.TcmOrderDetailPresenter;
import com.obdavia.hospital.core.view.common2.TcmOrderDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.TcmOrderDetailAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UDTCMorderDetailActivity extends BaseActivity implements TcmOrderDetailView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.price_linear)
    LinearLayout priceLinear;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.sb_submit)
    StateButton sbSubmit;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.address_linear)
    LinearLayout addressLinear;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Order passed in by the list screen; its orderState picks both the bottom-bar layout and
     * which state the submit button sends.
     */
    private TcmOrder order;
    /**
     * Backing list owned by the adapter; it is filled in place so the adapter sees the change.
     */
    private List<TcmOderBean> medicines;

    private TcmOrderDetailAdapter adapter;
    private TcmOrderDetailPresenter presenter;
    private TcmOrderInfo orderInfo;
    /**
     * Always two decimals and at least one integer digit, e.g. 12.5 becomes "12.50" and 0.5
     * becomes "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Set from the loaded detail; the title bar's right button dials it when it is not empty.
     */
    private String contactNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcmorder_detail);
        ButterKnife.bind(this);

        titleBar.setOnTitleBarListener(this);
        // Assumes the caller put extras with a TcmOrder under "BUNDLE_ORDER"; with no extras
        // getExtras returns null and this line throws.
        order = (TcmOrder) getIntent().getExtras().getSerializable("BUNDLE_ORDER");

        presenter = new TcmOrderDetailPresenter(this);
        medicines = new ArrayList<>();
        adapter = new TcmOrderDetailAdapter(medicines, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);

        // Results come back through showOrderDetail or showError.
        presenter.loadOrderDetail(order.orderId);

        // States 1, 2 and 4 keep the submit button visible, while state 3 hides it and shows only
        // the received text; any other code leaves the layout's default visibility unchanged.
        switch (order.orderState){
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
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showOrderDetail(TCMorderDetail orderDetail) {
        // Stored before the null check on orderInfo, so the dial action works even when no order
        // info came back.
        contactNumber = orderDetail.chineseMedicineContactNumber;
        if (orderDetail.orderInfo != null) {
            orderInfo = orderDetail.orderInfo;
            tvPhone.setText(TextUtils.isEmpty(orderInfo.phoneNum) ? "" : orderInfo.phoneNum);
            tvAddress.setText(TextUtils.isEmpty(orderInfo.address) ? "" : orderInfo.address);
            // Price text is always set from orderPrice formatted by priceFormat, e.g. 30 shows as
            // "30.00元".
            tvPrice.setText(priceFormat.format(orderInfo.orderPrice) + "元");
        }

        if (orderDetail.listMedicine != null && orderDetail.listMedicine.size() > 0) {
            // Appends without clearing, which relies on one load per screen from onCreate.
            medicines.addAll(orderDetail.listMedicine);
            adapter.notifyDataSetChanged();
        } else {
            // With no medicines, the frame holding the list gets height 0 and weight 1 so the
            // empty view fills the leftover space, and the address block is hidden; the cast
            // requires the frame's parent to be a LinearLayout.
            LinearLayout.LayoutParams frameParam = (LinearLayout.LayoutParams) contentFrame.getLayoutParams();
            frameParam.height = 0;
            frameParam.weight = 1f;
            contentFrame.setLayoutParams(frameParam);
            addressLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Dials the detail's contact number, or a fixed fallback number when none was loaded;
        // ACTION_DIAL only opens the dialer and does not place the call.
        if (!TextUtils.isEmpty(contactNumber)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "0123-45678900"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void showMessage(String messge) {
        showProg(messge);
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
        // State 1 requires an entered paid amount and moves the order to 4, while 2 and 4 move it
        // to 3 with an empty price; state 3 has no case, so clicks there do nothing.
        switch (order.orderState){
            case 1:
                String priceStr = etPrice.getText().toString();
                if (TextUtils.isEmpty(priceStr)) {
                    toast("请填写实付金额");
                    return;
                }
                presenter.updateOrderState(order.orderId, 4, priceStr);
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
