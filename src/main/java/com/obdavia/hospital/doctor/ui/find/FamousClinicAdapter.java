/*
 * Binds a list of FamousClinic records to RecyclerView rows built from item_famous_clinic_layout.
 * The base adapter asks getLayoutResId for the row layout, then calls bind to fill the row at each
 * position. Each row shows the clinic image with a placeholder drawable, the clinic name, and an
 * introduction that starts with a fixed label.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.FamousClinic;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemFamousClinicLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

/**
 * 名医门诊Adapter
 */

public class FamousClinicAdapter extends BaseRecyclerAdapter<FamousClinic> {


    public FamousClinicAdapter(List<FamousClinic> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_famous_clinic_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int positon) {
        // The binding is taken from the row's existing view, so a recycled row is refilled in
        // place.
        ItemFamousClinicLayoutBinding mBinding = (ItemFamousClinicLayoutBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        final FamousClinic mData = mDatas.get(positon);

        ImageLoader.load2(mContext, mData.image
                , R.drawable.img_placeholde, R.drawable.img_placeholde, mBinding.image);
        // A null or empty name becomes "", so a recycled row never keeps the previous record's
        // name.
        mBinding.name.setText(TextUtils.isEmpty(mData.name) ? "" : mData.name);
        // Only the introduction is passed through Html.fromHtml, so markup inside it is rendered;
        // an empty introduction leaves just the label with its colon.
        mBinding.introduction.setText(Html.fromHtml(TextUtils.isEmpty(mData.introduction) ? "诊所介绍:" : "诊所介绍:" + mData.introduction));
    }
}
