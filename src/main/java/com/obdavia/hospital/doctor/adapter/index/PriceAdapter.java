/*
 * Shows each Price's name as a label and highlights the label's background when the price is
 * selected.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.Price;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.PriceItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class PriceAdapter extends BaseRecyclerAdapter<Price> {
    public PriceAdapter(List<Price> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_price_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        Price price = mDatas.get(position);
        PriceItemBinding priceItemBinding = DataBindingUtil.bind(holder.itemView);
        priceItemBinding.tvLabel.setText(price.name);

        // A null isSelcted is treated as unselected; testing for null first keeps unboxing from
        // throwing NullPointerException.
        if (price.isSelcted!=null && price.isSelcted) {
            priceItemBinding.tvLabel.setBackgroundColor(mContext.getResources().getColor(R.color.colorSelected));
        } else {
            // Resetting to white matters for recycled rows that were highlighted before.
            priceItemBinding.tvLabel.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
