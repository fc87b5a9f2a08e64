/*
 * Binds each RongyunGroup into a row through data binding and sets its head image from the first
 * entry of imageList.
 */
package com.obdavia.hospital.doctor.adapter.workmate;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemRongyunGroupLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class RongyunGroupAdapter extends BaseRecyclerAdapter<RongyunGroup> {
    public RongyunGroupAdapter(List<RongyunGroup> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_rongyun_group_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        // bind returns the existing binding for a recycled row or creates one.
        final ItemRongyunGroupLayoutBinding binding = (ItemRongyunGroupLayoutBinding) DataBindingUtil.bind(holder.itemView);
        RongyunGroup group = mDatas.get(position);
        binding.setGroup(group);

        // A null or empty imageList sets head_portrait02 directly without a load; otherwise only
        // the first entry's accessUrl is loaded.
        if (group.imageList != null && group.imageList.size() > 0) {
            ImageLoader.load2(mContext,group.imageList.get(0).accessUrl,R.drawable.head_portrait02,R.drawable.head_portrait02,binding.ivHead);
        } else {
            binding.ivHead.setImageResource(R.drawable.head_portrait02);
        }
    }
}
