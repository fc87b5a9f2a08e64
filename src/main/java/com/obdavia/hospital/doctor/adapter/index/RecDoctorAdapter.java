/*
 * Shows recommended doctors in items a quarter of the screen wide, with the Doctor set as the
 * layout's binding variable and its thumbnail loaded into the avatar view.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.RecDoctorItemLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class RecDoctorAdapter extends BaseRecyclerAdapter<Doctor> {

    public RecDoctorAdapter(List<Doctor> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.rec_doctor_item_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        final Doctor doctor = mDatas.get(position);
        RecDoctorItemLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setDoctor(doctor);
        // Screen metrics are read from the window on every bind, so mContext must be an Activity
        // or the cast fails.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Uses an integer quarter of the width, so a 1080 px screen gives 270 px per item, and the
        // height follows the content; these fresh params replace whatever the layout declared.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(width / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.rootLinear.setLayoutParams(layoutParams);
        // head_portrait02 is passed in both fallback slots for the avatar image.
        ImageLoader.load2(mContext, doctor.thumbnailIcon, R.drawable.head_portrait02, R.drawable.head_portrait02, binding.iv);
    }
}
