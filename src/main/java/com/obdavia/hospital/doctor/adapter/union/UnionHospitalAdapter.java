/*
 * Binds each UnionHospitalItemBean to a list row through the layout's data-binding variable, and
 * copies the hospital name into the row's title bar.
 */
package com.obdavia.hospital.doctor.adapter.union;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.UnionHospitalItemBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemUnionHospitalListBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class UnionHospitalAdapter extends BaseRecyclerAdapter<UnionHospitalItemBean> {
    public UnionHospitalAdapter(List<UnionHospitalItemBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_union_hospitallist;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        ItemUnionHospitalListBinding binding = DataBindingUtil.bind(holder.itemView);
        UnionHospitalItemBean bean = mDatas.get(position);
        // Layout expressions read their fields from this variable.
        binding.setHospitalItem(bean);
        // The title bar gets the name through setTitle, outside the binding variable.
        binding.titlebar.setTitle(bean.hospitalName);
    }

}
