/*
 * Binds each UnionDoctor to a row through the layout's data-binding variable, then sets the
 * expertise line and the avatar image by hand.
 */
package com.obdavia.hospital.doctor.adapter.union;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.UnionDoctor;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemUnionDoctorBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class UnionDoctorAdapter extends BaseRecyclerAdapter<UnionDoctor> {
    public UnionDoctorAdapter(List<UnionDoctor> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_union_doctor;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        ItemUnionDoctorBinding binding = DataBindingUtil.bind(holder.itemView);
        UnionDoctor doctor = mDatas.get(position);
        binding.setDoctor(doctor);
        String skilledStr = doctor.skilled;
        // The 擅长: label is always shown; an empty skilled field leaves only the label, and a value
        // X gives "擅长:X".
        skilledStr = TextUtils.isEmpty(skilledStr) ? "擅长:" : "擅长:" + skilledStr;
        binding.tvSkilled.setText(skilledStr);
        // Loads the doctor's thumbnail, with head_portrait02 passed in both fallback slots.
        ImageLoader.load2(mContext,doctor.thumbnailIcon, R.drawable.head_portrait02, R.drawable.head_portrait02,binding.ivHead);
    }
}
