/*
 * Lists coin balance changes, one DxCoinDetail per row. For each entry, bind shows the remark, the
 * creation day and a signed amount. The base adapter supplies mDatas and the view holders.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.DxCoinDetail;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.DxCoinDetailItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class DxCoinDetailAdapter extends BaseRecyclerAdapter<DxCoinDetail> {
    public DxCoinDetailAdapter(List<DxCoinDetail> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_dxcoin_detail_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        DxCoinDetail item = mDatas.get(position);
        DxCoinDetailItemBinding binding = (DxCoinDetailItemBinding) android.databinding.DataBindingUtil.bind(holder.itemView);

        binding.remarkView.setText(TextUtils.isEmpty(item.remark) ? "" : item.remark);
        // The "yyyy-MM-dd" pattern keeps only the day, dropping the time of the change.
        binding.dateView.setText(ParseUtils.formatDate(item.createTime,"yyyy-MM-dd"));
        // consumeType decides the sign put before the amount. Type 1 is shown as a gain and type 2
        // as a spend, so a consumeValue of 30 with type 2 reads "-30".
        switch (item.consumeType){
            case 1:
                binding.valueView.setText("+"+item.consumeValue);
                break;
            case 2:
                binding.valueView.setText("-"+item.consumeValue);
                break;
        }
    }
}
