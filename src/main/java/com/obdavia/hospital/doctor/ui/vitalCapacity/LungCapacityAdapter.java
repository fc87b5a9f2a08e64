/*
 * Binds LungCapacity records into item_vc_history rows, showing name, value and a formatted
 * creation time. Row taps and delete taps go to an ItemActionListener with the bound position. The
 * delete view appears only for items whose isShowDel is set.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.LungCapacity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemVcHistoryBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

/**
 * description: 肺活量适配器
 */

public class LungCapacityAdapter extends BaseRecyclerAdapter<LungCapacity> {

    public interface ItemActionListener {
        void onItemClick(int pos);

        void onItemDelete(int pos);
    }


    public LungCapacityAdapter(List<LungCapacity> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_vc_history;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        ItemVcHistoryBinding binding = DataBindingUtil.bind(holder.itemView);
        LungCapacity item = mDatas.get(position);
        // A null or empty trueName is shown as an empty string.
        binding.nameText.setText(TextUtils.isEmpty(item.trueName) ? "" : item.trueName);
        binding.valueText.setText(item.lungValue + "");
        binding.timeText.setText(ParseUtils.formatDate(item.createTime, "yyyy-MM-dd HH:mm"));
        // The click handlers capture the position from this bind, and setListener must be called
        // before any tap because the listener is used unchecked.
        binding.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
        // Visibility is set on both branches because RecyclerView reuses row views, which keep the
        // previous item's state.
        if (item.isShowDel) {
            binding.deleteView.setVisibility(View.VISIBLE);
            binding.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemDelete(position);
                }
            });
        } else {
            binding.deleteView.setVisibility(View.GONE);
        }


    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    private ItemActionListener listener;
}
