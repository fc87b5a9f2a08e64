/*
 * Shows a list of Hospital search results, one row per entry, each inflated from
 * item_search_hospital_layout and filled only through data binding.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemSearchHospitalLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class HospitalSearchAdapter extends BaseRecyclerAdapter<Hospital> {

    public HospitalSearchAdapter(List<Hospital> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_search_hospital_layout;
    }

    /**
     * Uses viewType as the index into mDatas, binds the row's existing view, and passes the whole
     * Hospital to the layout, which reads the fields it displays.
     */
    @Override
    public void bind(SimpleViewHolder holder, int viewType) {
        Hospital hospital = mDatas.get(viewType);
        ItemSearchHospitalLayoutBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        itemBinding.setHospital(hospital);
    }


}
