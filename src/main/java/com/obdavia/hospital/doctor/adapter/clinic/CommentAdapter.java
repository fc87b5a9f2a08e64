/*
 * Fills each row of a RecyclerView list with one Comment entry. It builds on BaseRecyclerAdapter,
 * which holds the backing list in mDatas and creates the SimpleViewHolder rows. getLayoutResId
 * names the single row layout, and bind copies the entry's text into that layout.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.Comment;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemCommonBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<Comment> {
    public CommentAdapter(List<Comment> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_common_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        Comment comment = mDatas.get(position);
        // The binding is taken from the recycled item view on every bind, so it always refers to
        // this row's current views.
        ItemCommonBinding binding = (ItemCommonBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        // Both fields fall back to the same placeholder text when the value is null or empty.
        // Because setText runs on every bind, a recycled row cannot keep text from an earlier
        // entry.
        binding.commentText.setText(TextUtils.isEmpty(comment.comments)?"未知":comment.comments);
        binding.hospitalText.setText(TextUtils.isEmpty(comment.hospitalName)?"未知":comment.hospitalName);
    }
}
