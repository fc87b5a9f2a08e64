/*
 * Binds Position entries through a data-binding layout and marks selected entries with a highlight
 * background.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.Position;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemFindPositionBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class PositionAdapter extends BaseRecyclerAdapter<Position> {
    public PositionAdapter(List<Position> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_find_position;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        Position positionEntry = mDatas.get(position);

        ItemFindPositionBinding binding = DataBindingUtil.bind(holder.itemView);
        // Hands the whole entry to the layout, which reads the fields it needs.
        binding.setPosition(positionEntry);

        // isSelcted is a Boolean; null counts as unselected, and the null check keeps unboxing
        // from throwing.
        if (positionEntry.isSelcted!=null && positionEntry.isSelcted) {
            binding.rootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorSelected));
        } else {
            // Both branches set a colour because a recycled row would otherwise keep the previous
            // entry's highlight.
            binding.rootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
