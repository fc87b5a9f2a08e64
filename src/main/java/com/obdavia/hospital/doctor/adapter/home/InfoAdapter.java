/*
 * Displays IndexInfo entries as rows with a remotely loaded image, a title, a description and a
 * creation date string.
 */
package com.obdavia.hospital.doctor.adapter.home;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdavia.hospital.core.entry.IndexInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.InfoLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class InfoAdapter extends BaseRecyclerAdapter<IndexInfo> {

    public InfoAdapter(List<IndexInfo> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_info_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int viewType) {

        final IndexInfo indexInfo = mDatas.get(viewType);
        InfoLayoutBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        // Glide shows the placeholder while loading and the same drawable on failure. It skips the
        // fade animation and caches both the source and the resized image on disk, so a revisited
        // row can be served from disk.
        Glide.with(mContext)
                .load(indexInfo.image)
                .dontAnimate()
                .placeholder(R.drawable.img_placeholde)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_placeholde)
                .into(itemBinding.ivIcon);

        itemBinding.tvTitle.setText(indexInfo.title);
        itemBinding.tvDes.setText(indexInfo.description);
        // createDate is shown as received, with no date formatting.
        itemBinding.tvTime.setText(indexInfo.createDate);

    }


}
