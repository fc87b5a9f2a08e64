/*
 * Binds each ImageItem to the normal_img_item layout by loading its path into the bound imageView
 * through ImageLoader.loadDefault; the item count is the list size, taken from the base adapter.
 */
package com.obdavia.hospital.uicore.image;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.util.ImageLoader;
import com.obdavia.hospital.uicore.R;
import com.obdavia.hospital.uicore.databinding.NormalImgItemBinding;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.ArrayList;

/**
 * Shows images only, with no add slot and no clicks.
 */
public class NormalImageAdapter extends BaseRecyclerAdapter<ImageItem> {

    public NormalImageAdapter(ArrayList<ImageItem> images, Context context) {
        super(images, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.normal_img_item;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        NormalImgItemBinding binding = DataBindingUtil.bind(holder.itemView);
        // Only path is read from the item; the binding comes from the root the base inflated with
        // data binding.
        ImageLoader.loadDefault(mContext, mDatas.get(position).path, binding.imageView);
    }
}
