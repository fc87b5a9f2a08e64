/*
 * Shows group rows with a name, a member count and a cover image, and wires three tap targets per
 * row. A tap on the row goes to the listener set through setActionListener, which must be set
 * before rows are tapped. The group icon opens NeighborMemberActivity and the add icon opens
 * SelectNeighborConcatsActivity, both with the RongyunGroup in a Bundle. The add icon is hidden
 * for groups whose groupType is "1".
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.NeighborhoodItemBinding;
import com.obdavia.hospital.doctor.ui.index.NeighborMemberActivity;
import com.obdavia.hospital.doctor.ui.index.SelectNeighborConcatsActivity;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class NeighborhoodAdapter extends BaseRecyclerAdapter<RongyunGroup> {
    private OnActionListener actionListener;

    public NeighborhoodAdapter(List<RongyunGroup> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_neighborhood_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final RongyunGroup group = mDatas.get(position);
        NeighborhoodItemBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.tvName.setText(group.groupName);
        // The count is shown in parentheses after the name; for example, a memberCount of 12 gives
        // " (12)".
        binding.tvCount.setText(" (" + group.memberCount + ")");
        // Only the first image's accessUrl is used; a null or empty imageList shows the neighbor
        // drawable directly.
        if (group.imageList != null && group.imageList.size() > 0) {
            String url = group.imageList.get(0).accessUrl;
            ImageLoader.load2(mContext, url, R.drawable.neighbor, R.drawable.neighbor, binding.ivHead);
        } else binding.ivHead.setImageResource(R.drawable.neighbor);
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the tapped view and the bound position; what happens next is decided
                // by the listener.
                actionListener.onAction(v, position);
            }
        });
        binding.imgGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The group goes under BUNDLE_RONGYUN_GROUP, and mContext must be a BaseActivity
                // for the cast on the next line to succeed.
                bundle.putSerializable("BUNDLE_RONGYUN_GROUP",group);
                ((BaseActivity)mContext).go(NeighborMemberActivity.class,bundle);
            }
        });
        binding.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Uses the same group key as the member screen, plus a BUNDLE_FROM_TYPE of 259 for
                // the target screen to read.
                bundle.putInt("BUNDLE_FROM_TYPE", 259);
                bundle.putSerializable("BUNDLE_RONGYUN_GROUP",group);
                ((BaseActivity)mContext).go(SelectNeighborConcatsActivity.class,bundle);
            }
        });
        // Both branches set visibility, so a recycled row does not keep the add icon state of the
        // previous group.
        if("1".equals(group.groupType)){
            binding.imgAdd.setVisibility(View.GONE);
        }else{
            binding.imgAdd.setVisibility(View.VISIBLE);
        }
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface OnActionListener {
        void onAction(View v, int position);
    }
}
