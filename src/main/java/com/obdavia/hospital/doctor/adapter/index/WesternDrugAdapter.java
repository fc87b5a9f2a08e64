/*
 * Shows search results as rows holding only the drug name, with null or empty names shown blank.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.SearchDrug;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemWesternDrugLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class WesternDrugAdapter extends BaseRecyclerAdapter<SearchDrug> {

    public WesternDrugAdapter(List<SearchDrug> datas, Context context) {
        super(datas, context);

    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_western_drug_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {

        SearchDrug drug = mDatas.get(position);

        ItemWesternDrugLayoutBinding binding = DataBindingUtil.bind(holder.itemView);

        // A null or empty drugName becomes empty text instead of being passed on.
        binding.drugNameText.setText(TextUtils.isEmpty(drug.drugName) ? "" : drug.drugName);
    }
}
