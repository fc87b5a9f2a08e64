/*
 * Binds FamousDoc records to the item_famous_doc_layout rows of a RecyclerView. For each position,
 * bind loads the doctor's thumbnail with a portrait drawable as fallback. It then fills in the
 * name, title, hospital, department and a labelled list of skills. None of the text is parsed as
 * HTML, unlike the clinic and department adapters.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemFamousDocLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

/**
 * 名医Adapter
 */

public class FamousDocAdapter extends BaseRecyclerAdapter<FamousDoc> {


    public FamousDocAdapter(List<FamousDoc> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_famous_doc_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int positon) {
        ItemFamousDocLayoutBinding mBinding = (ItemFamousDocLayoutBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        final FamousDoc mData = mDatas.get(positon);

        // The image comes from thumbnailIcon, and the same portrait drawable is passed for both
        // drawable arguments.
        ImageLoader.load2(mContext, mData.thumbnailIcon
                , R.drawable.head_portrait02, R.drawable.head_portrait02, mBinding.image);
        // Each empty or null field is replaced by "", so a recycled row never shows the previous
        // doctor's text.
        mBinding.trueName.setText(TextUtils.isEmpty(mData.trueName) ? "" : mData.trueName);
        mBinding.positionalName.setText(TextUtils.isEmpty(mData.positionalName) ? "" : mData.positionalName);
        mBinding.hospitalName.setText(TextUtils.isEmpty(mData.hospitalName) ? "" : mData.hospitalName);
        mBinding.departmentsName.setText(TextUtils.isEmpty(mData.departmentsName) ? "" : mData.departmentsName);
        // The skills line always starts with the label and colon; an empty value leaves only the
        // label.
        mBinding.skilled.setText(TextUtils.isEmpty(mData.skilled) ? "擅长:" : "擅长:" + mData.skilled);
    }
}
