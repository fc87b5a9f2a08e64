/*
 * Read-only list of the medicines in one order: each row shows the name, the count and a line
 * total of saleAmountPrice times medicinalCount. Nothing here is editable, so bind only reads the
 * TcmOderBean and attaches no listeners.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.TcmOderBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemTcmOrderDetailLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class TcmOrderDetailAdapter extends BaseRecyclerAdapter<TcmOderBean> {
    /**
     * The format always has two decimals, so 2 × 7.25 = 14.5 shows as "14.50元".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public TcmOrderDetailAdapter(List<TcmOderBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_tcm_order_detail_layout;
    }

    @Override
    public void bind(SimpleViewHolder simpleViewHolder, int i) {
        TcmOderBean tcmOderBean = mDatas.get(i);
        ItemTcmOrderDetailLayoutBinding binding = (ItemTcmOrderDetailLayoutBinding) DataBindingUtil.bind(simpleViewHolder.itemView);
        // A null or empty name shows blank text.
        binding.nameText.setText(TextUtils.isEmpty(tcmOderBean.medicineName) ? "" : tcmOderBean.medicineName);
        binding.countText.setText(tcmOderBean.medicinalCount + "");
        binding.priceText.setText(priceFormat.format(tcmOderBean.saleAmountPrice * tcmOderBean.medicinalCount) + "元");
    }
}
