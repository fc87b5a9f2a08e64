/*
 * Binds each TcmOrder in the list to one order-record row, showing the order id, the creation time
 * and a state label. The base adapter holds mDatas and calls getLayoutResId and bind for each
 * position. bind reads only the entry at that position and writes into the row's generated
 * binding.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.TcmOrder;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.OrderRecordItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class OrderRecordAdapter extends BaseRecyclerAdapter<TcmOrder> {
    public OrderRecordAdapter(List<TcmOrder> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_order_record_layout;
    }

    @Override
    public void bind(SimpleViewHolder simpleViewHolder, int i) {
        TcmOrder tcmOrder = mDatas.get(i);
        // DataBindingUtil.bind returns the binding attached to the row view, so the fields below
        // are set directly on the row's widgets by id.
        OrderRecordItemBinding binding = (OrderRecordItemBinding) DataBindingUtil.bind(simpleViewHolder.itemView);
        // A null or empty orderId shows blank text.
        binding.tvOrderNumber.setText(TextUtils.isEmpty(tcmOrder.orderId) ? "" : tcmOrder.orderId);
        // createTime is formatted with a pattern that ends at minutes, so seconds are not shown.
        binding.tvDate.setText(ParseUtils.formatDate(tcmOrder.createTime, "yyyy-MM-dd HH:mm"));
        // States 1 to 4 map to placed, shipped, received and paid. Any other value clears
        // the state label.
        switch (tcmOrder.orderState) {
            case 1:
                binding.tvState.setText("已下单");
                break;
            case 2:
                binding.tvState.setText("已发货");
                break;
            case 3:
                binding.tvState.setText("已收货");
                break;
            case 4:
                binding.tvState.setText("已付款");
                break;
            default:
                binding.tvState.setText("");
                break;
        }
    }

}
