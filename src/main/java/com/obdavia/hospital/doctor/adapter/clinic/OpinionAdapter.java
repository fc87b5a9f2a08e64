/*
 * Lists OpinionCollection feedback entries, each with a title, creation time, unit, and comment
 * and flower counts. bind fills every field from the entry at the given position, and falls back
 * to a placeholder for an empty title or unit.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.OpinionCollection;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemFeedbackLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class OpinionAdapter extends BaseRecyclerAdapter<OpinionCollection> {
    public OpinionAdapter(List<OpinionCollection> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_feedback_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {

        OpinionCollection bean = mDatas.get(position);
        ItemFeedbackLayoutBinding binding = (ItemFeedbackLayoutBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        binding.titleView.setText(TextUtils.isEmpty(bean.title) ? "未知" : bean.title);
        // createTime is converted to a string before formatting, and the pattern shows both the
        // date and the time down to minutes.
        binding.timeView.setText(ParseUtils.formatDate(bean.createTime + "", "yyyy-MM-dd HH:mm"));
        binding.unitView.setText(TextUtils.isEmpty(bean.unit) ? "未知" : bean.unit);
        // The counts go inside labelled parentheses, so 4 comments reads "评论 (4)".
        binding.commentCountView.setText("评论 (" + bean.countComments + ")");
        binding.flowerCountView.setText("鲜花 (" + bean.flowers + ")");
    }

}
