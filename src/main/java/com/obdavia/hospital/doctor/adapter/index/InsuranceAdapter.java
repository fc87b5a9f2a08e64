/*
 * Shows each Insurance name in a row and colours the row's background to mark whether that entry
 * is selected.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.Insurance;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.InsuranceLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class InsuranceAdapter extends BaseRecyclerAdapter<Insurance> {
    public InsuranceAdapter(List<Insurance> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_insurance_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final Insurance insurance = mDatas.get(position);
        InsuranceLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.tvContent.setText(insurance.name);
        // isSelcted is a Boolean, so the null check comes first to avoid unboxing null; null
        // counts as not selected.
        if(insurance.isSelcted!=null && insurance.isSelcted){
            binding.tvContent.setBackgroundColor(mContext.getResources().getColor(R.color.colorSelected));
        }else{
            // Both branches set a colour, so a recycled row never keeps the highlight of the entry
            // it showed before.
            binding.tvContent.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
