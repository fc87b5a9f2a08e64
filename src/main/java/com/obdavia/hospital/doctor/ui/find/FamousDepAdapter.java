/*
 * Binds FamousDep records to the item_famous_dep_layout rows of a RecyclerView. For each position,
 * bind loads the record's image with a placeholder and fills in the name, type and attached
 * hospital. It also sets an introduction that starts with a fixed label. Each text field is set on
 * every bind, so recycled rows never show stale values.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.FamousDep;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemFamousDepLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class FamousDepAdapter extends BaseRecyclerAdapter<FamousDep> {


    public FamousDepAdapter(List<FamousDep> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_famous_dep_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int positon) {
        // The binding is taken from the row's existing view rather than inflated here.
        ItemFamousDepLayoutBinding mBinding = (ItemFamousDepLayoutBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        final FamousDep mData = mDatas.get(positon);

        ImageLoader.load2(mContext, mData.image
                , R.drawable.img_placeholde, R.drawable.img_placeholde, mBinding.image);
        mBinding.name.setText(TextUtils.isEmpty(mData.name) ? "" : mData.name);
        // A null or empty type or attached hospital becomes "", which blanks that field on a
        // recycled row.
        mBinding.type.setText(TextUtils.isEmpty(mData.type) ? "" : mData.type);
        mBinding.attachedHospital.setText(TextUtils.isEmpty(mData.attachedHospital) ? "" : mData.attachedHospital);
        // Only the introduction is parsed as HTML. When it is empty, the row shows only the label
        // and colon.
        mBinding.introduction.setText(Html.fromHtml(TextUtils.isEmpty(mData.introduction) ? "科室介绍:" : "科室介绍:" + mData.introduction));
    }
}
