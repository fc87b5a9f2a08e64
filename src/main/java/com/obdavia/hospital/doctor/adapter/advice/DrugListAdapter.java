/*
 * Shows each LmjDrugBean as one item_show_drugs row, handing the whole bean to the layout's data
 * binding.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.LmjDrugBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemShowDrugsBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

/**
 * Description: 药品
 */

public class DrugListAdapter extends BaseRecyclerAdapter<LmjDrugBean> {

    public DrugListAdapter(List<LmjDrugBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_show_drugs;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        LmjDrugBean drug = mDatas.get(position);
        ItemShowDrugsBinding binding = (ItemShowDrugsBinding) DataBindingUtil.bind(holder.itemView);
        // No view is set by hand; the binding expressions in item_show_drugs read every displayed
        // field from the drug variable.
        binding.setDrug(drug);
    }
}
