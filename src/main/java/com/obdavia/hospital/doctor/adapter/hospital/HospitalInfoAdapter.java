/*
 * Lists HospitalInfo entries. The whole entry goes to the layout through data binding, and then
 * the date, description and image are set directly on their views.
 */
package com.obdavia.hospital.doctor.adapter.hospital;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdavia.hospital.core.entry.HospitalInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.HospitalInfoItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.DateUtils;

import java.util.List;

public class HospitalInfoAdapter extends BaseRecyclerAdapter<HospitalInfo> {

    public HospitalInfoAdapter(List<HospitalInfo> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.hopital_info_item;
    }

    @Override
    public void bind(SimpleViewHolder holder, int viewType) {
        HospitalInfoItemBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        HospitalInfo hospitalInfo = mDatas.get(viewType);
        itemBinding.setHospitalInfo(hospitalInfo);
        // A null or empty createDate or description shows as an empty string; a non-empty
        // createDate goes through DateUtils.formatTimestamp.
        itemBinding.dateText.setText(TextUtils.isEmpty(hospitalInfo.createDate) ? "" : DateUtils.formatTimestamp(hospitalInfo.createDate));
        itemBinding.descriptionText.setText(TextUtils.isEmpty(hospitalInfo.description) ? "" : hospitalInfo.description);
        // Glide uses the same drawable as placeholder during loading and on error, skips animation
        // and caches on disk with the ALL strategy.
        Glide.with(mContext)
                .load(hospitalInfo.image)
                .dontAnimate()
                .placeholder(R.drawable.img_placeholde)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_placeholde)
                .into(itemBinding.icon);
    }


}
