/*
 * Lists Form entries in RecyclerView rows. Each row shows only the form's name, as the title of
 * its zebraLayout view.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.Form;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemFormLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class FormAdapter extends BaseRecyclerAdapter<Form> {

    public FormAdapter(List<Form> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // All rows share one layout whatever the viewType.
        return R.layout.item_form_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {

        Form form = mDatas.get(position);
        ItemFormLayoutBinding binding = DataBindingUtil.bind(holder.itemView);

        // A null or empty name becomes an empty title instead of being passed to setTitle.
        binding.zebraLayout.setTitle(TextUtils.isEmpty(form.name) ? "" : form.name);
    }
}
