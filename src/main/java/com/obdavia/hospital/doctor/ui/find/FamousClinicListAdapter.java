/*
 * Binds FamousClinic records to the item_famous_clinic_list_layout rows of a RecyclerView. It
 * works like the plain clinic adapter, with one more field: each row also shows the clinic
 * address. The base adapter gets the layout from getLayoutResId and then calls bind once for each
 * visible position.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.FamousClinic;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemFamousClinicListLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

/**
 * 名医门诊列表Adapter
 */

public class FamousClinicListAdapter extends BaseRecyclerAdapter<FamousClinic> {


    public FamousClinicListAdapter(List<FamousClinic> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_famous_clinic_list_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int positon) {
        // The binding is taken from the row's existing view, so a recycled row is overwritten
        // field by field.
        ItemFamousClinicListLayoutBinding mBinding = (ItemFamousClinicListLayoutBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        final FamousClinic mData = mDatas.get(positon);

        ImageLoader.load2(mContext, mData.image
                , R.drawable.img_placeholde, R.drawable.img_placeholde, mBinding.image);
        mBinding.name.setText(TextUtils.isEmpty(mData.name) ? "" : mData.name);
        // An empty introduction shows the label without a trailing colon. Otherwise the label, a
        // colon and the introduction are parsed together by Html.fromHtml, so markup in the
        // introduction is rendered.
        mBinding.introduction.setText(Html.fromHtml(TextUtils.isEmpty(mData.introduction) ? "诊所介绍" : "诊所介绍:" + mData.introduction));
        // The address is set as plain text, not parsed as HTML. An empty address still shows the
        // label and colon with nothing after them.
        mBinding.address.setText(TextUtils.isEmpty(mData.address) ? "地址:" : "地址:" + mData.address);
    }
}
