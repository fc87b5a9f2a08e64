/*
 * Shows images chosen with the image picker library in a grid or list. Each row loads the
 * ImageItem's path into a single image view, and the base adapter supplies mDatas and the holders.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.databinding.NormalImgItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.ArrayList;

public class ImagePickerAdapter extends BaseRecyclerAdapter<com.lzy.imagepicker.bean.ImageItem> {

    public ImagePickerAdapter(ArrayList<com.lzy.imagepicker.bean.ImageItem> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.normal_img_item;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        final com.lzy.imagepicker.bean.ImageItem item = mDatas.get(position);
        NormalImgItemBinding binding = (NormalImgItemBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        // The image is loaded from the local path on the item, and img_bg is passed for both of
        // the loader's drawable arguments.
        ImageLoader.load2(mContext,item.path,R.drawable.img_bg,R.drawable.img_bg,binding.imageView);
    }
}
