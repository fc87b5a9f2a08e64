/*
 * Shows group members from WorkMate items. A member with a thumbnailIcon shows that image, and one
 * without shows the add or remove button chosen by its tag. Taps report only the adapter position
 * to OnItemClickListener.
 */
package com.obdavia.hospital.doctor.adapter.workmate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdavia.hospital.core.entry.WorkMate;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemGroupMemberLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class GroupMemberAdapter extends BaseRecyclerAdapter<WorkMate> {

    public GroupMemberAdapter(List<WorkMate> data, Context context) {
        super(data, context);
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_group_member_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final ItemGroupMemberLayoutBinding binding = (ItemGroupMemberLayoutBinding) DataBindingUtil.bind(holder.itemView);
        WorkMate mate = mDatas.get(position);
        binding.setWorkMate(mate);

        if (mate.thumbnailIcon != null) {
            ImageLoader.load2(mContext,mate.thumbnailIcon,R.drawable.head_portrait02,R.drawable.head_portrait02,binding.avatarImage);

        } else {
            // tag 1 shows the add button and tag 2 the remove button. Any other tag with no icon
            // leaves whatever image the recycled view last held.
            if (mate.tag == 1) {
                binding.avatarImage.setImageResource(R.drawable.img_add_image);
            } else if (mate.tag == 2) {
                binding.avatarImage.setImageResource(R.drawable.img_reduce);
            }
        }

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                listener.onPositionClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        void onPositionClick(int position);
    }
}
