/*
 * Shows FormType entries in RecyclerView rows. Every field reaches the views through the binding
 * variable set in bind, so the item_form_type_layout layout decides what is displayed.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.FormType;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemFormTypeLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class FormTypeAdapter extends BaseRecyclerAdapter<FormType> {

    public FormTypeAdapter(List<FormType> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_form_type_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        FormType formType = mDatas.get(position);
        ItemFormTypeLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        // DataBindingUtil.bind returns the binding already attached to a recycled itemView, so
        // rebinding only swaps the FormType variable.
        binding.setFormType(formType);
    }
}
