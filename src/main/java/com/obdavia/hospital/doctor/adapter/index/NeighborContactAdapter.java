/*
 * Lists neighbour contacts with an avatar, a display name and a selection marker, and handles taps
 * in one of two ways chosen at construction. When selectMode is false, a tap toggles the member's
 * isSelect flag and keeps selectedMembers in step with it. When selectMode is true, the tap is
 * posted on the default EventBus as a FlagCountEvent instead. useSecondAvatar picks the
 * placeholder avatar set and is also carried in that event.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.NeighborMember;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemNeighborContactLayoutBinding;
import com.obdavia.hospital.doctor.eventbus.FlagCountEvent;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NeighborContactAdapter extends BaseRecyclerAdapter<NeighborMember> {
    private boolean useSecondAvatar;
    private boolean selectMode;
    /**
     * Holds the members toggled on through this adapter; it starts empty even if some entries
     * arrive with isSelect already true.
     */
    private List<NeighborMember> selectedMembers;

    public NeighborContactAdapter(List<NeighborMember> list, Context context, boolean useSecondAvatar, boolean selectMode) {
        super(list, context);
        selectedMembers = new ArrayList<>();
        this.useSecondAvatar = useSecondAvatar;
        this.selectMode = selectMode;
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_neighbor_contact_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final ItemNeighborContactLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        final NeighborMember member = mDatas.get(position);
        // Falls back to the formatted mobile number when no true name is set.
        binding.name.setText(TextUtils.isEmpty(member.trueName) ? AppUtils.formatPhone(member.mobile) : member.trueName);
        if (useSecondAvatar)
            ImageLoader.load2(mContext, member.thumbnailIcon, R.drawable.head_portrait02, R.drawable.head_portrait02, binding.avatar);
        else
            ImageLoader.load2(mContext, member.thumbnailIcon, R.drawable.head_portrait, R.drawable.head_portrait, binding.avatar);
        // The marker reads the member's own flag, so it stays correct across recycling and across
        // the full refresh after each toggle.
        if (member.isSelect) {
            binding.selectIcon.setImageResource(R.drawable.morel03);
        } else {
            binding.selectIcon.setImageResource(R.drawable.morel01);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and the list change together, so selectedMembers matches the rows
                // toggled on here; notifyDataSetChanged then redraws every marker.
                if (!selectMode) {
                    if (member.isSelect) {
                        member.isSelect = false;
                        selectedMembers.remove(member);
                    } else {
                        member.isSelect = true;
                        selectedMembers.add(member);
                    }
                    notifyDataSetChanged();
                } else {
                    // Sends the position captured at bind time; what it means is up to the event's
                    // receiver, not this adapter.
                    EventBus.getDefault().post(new FlagCountEvent(useSecondAvatar, position));
                }
            }
        });
    }

    /**
     * Returns the internal list itself, so callers see later toggles, and any change they make
     * alters this adapter's selection.
     */
    public List<NeighborMember> getSelectedMembers() {
        return selectedMembers;
    }
}
