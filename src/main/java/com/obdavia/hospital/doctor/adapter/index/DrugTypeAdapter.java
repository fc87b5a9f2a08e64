/*
 * Lists drug categories as text rows. The row whose isSelcted flag is true gets the selected
 * colour and the rest are painted white.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.DrugType;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.DrugTypeItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class DrugTypeAdapter extends BaseRecyclerAdapter<DrugType> {
    public DrugTypeAdapter(List<DrugType> list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_drugtype_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        DrugType drugType = mDatas.get(position);
        DrugTypeItemBinding binding = (DrugTypeItemBinding) DataBindingUtil.bind(holder.itemView);
        binding.textView.setText(drugType.name);

        // Both branches set the background so a recycled row never carries over a highlight;
        // selection is read from the item, so changing it takes a rebind.
        if (drugType.isSelcted) {
            binding.textView.setBackgroundColor(mContext.getResources().getColor(R.color.colorSelected));
        } else {
            binding.textView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }

    }
}
