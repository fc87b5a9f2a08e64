/*
 * Lists drug reviews, showing the reviewer name, review text, like count and an avatar from the
 * reviewer's image URL. Each text field shows blank rather than null when its value is empty.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.DrugEvaluate;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.EvaluateItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class DrugEvaluateAdapter extends BaseRecyclerAdapter<DrugEvaluate> {
    public DrugEvaluateAdapter(List<DrugEvaluate> list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_evaluate_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        DrugEvaluate drugEvaluate = mDatas.get(position);
        EvaluateItemBinding binding = (EvaluateItemBinding) DataBindingUtil.bind(holder.itemView);

        binding.nameView.setText(TextUtils.isEmpty(drugEvaluate.userName)?"":drugEvaluate.userName);
        binding.contentView.setText(TextUtils.isEmpty(drugEvaluate.evaluateContent)?"":drugEvaluate.evaluateContent);
        // likeCount is a string and is shown as is, with no number formatting.
        binding.countView.setText(TextUtils.isEmpty(drugEvaluate.likeCount)?"":drugEvaluate.likeCount);

        // The same default portrait is passed for both fallback images.
        ImageLoader.load2(mContext,drugEvaluate.userImageUrl,R.drawable.head_portrait,R.drawable.head_portrait,binding.avatarView);
    }

}
