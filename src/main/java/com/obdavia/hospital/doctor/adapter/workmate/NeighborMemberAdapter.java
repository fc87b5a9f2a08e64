/*
 * Binds NeighborMember items into rows that are each a quarter of the screen wide. Each row shows
 * the member's name or, when that is empty, the mobile number masked by AppUtils.maskMobile. The
 * constructor flags pick the avatar fallback drawables: in read-only mode large chooses between
 * head_portrait02 and head_portrait, and in editable mode the member's tag chooses between the add
 * and remove images.
 */
package com.obdavia.hospital.doctor.adapter.workmate;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.obdavia.hospital.core.entry.NeighborMember;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemNeighborGroupMemberLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class NeighborMemberAdapter extends BaseRecyclerAdapter<NeighborMember> {

    private boolean large = false;
    private boolean editable = false; // 是否可编辑

    public NeighborMemberAdapter(List<NeighborMember> data, Context context, boolean large, boolean editable) {
        super(data, context);
        this.large = large;
        this.editable = editable;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_neighbor_group_member_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        ItemNeighborGroupMemberLayoutBinding binding = (ItemNeighborGroupMemberLayoutBinding) DataBindingUtil.bind(holder.itemView);
        NeighborMember member = mDatas.get(position);

        binding.name.setText(TextUtils.isEmpty(member.trueName) ? AppUtils.maskMobile(member.mobile) : member.trueName);

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int w_screen = metrics.widthPixels;
        // A 1080-pixel-wide screen gives items 270 pixels wide, and the height wraps the content.
        LinearLayoutCompat.LayoutParams ll_item = new LinearLayoutCompat.LayoutParams(w_screen / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.rootLayout.setLayoutParams(ll_item);

        if (!editable) {
            if (large) {
                // An empty or null icon is passed as "" so that the loader never receives null.
                ImageLoader.load2(mContext,TextUtils.isEmpty(member.thumbnailIcon) ? "" : member.thumbnailIcon,R.drawable.head_portrait02,R.drawable.head_portrait02,binding.avatar);
            } else {
                ImageLoader.load2(mContext,TextUtils.isEmpty(member.thumbnailIcon) ? "" : member.thumbnailIcon,R.drawable.head_portrait,R.drawable.head_portrait,binding.avatar);

            }
        } else {
            // tag 1 passes img_add_image for both drawable arguments, while any other tag passes
            // img_add_image and then img_reduce.
            if (member.tag == 1) {
                ImageLoader.load2(mContext,TextUtils.isEmpty(member.thumbnailIcon) ? "" : member.thumbnailIcon,R.drawable.img_add_image,R.drawable.img_add_image,binding.avatar);
            } else {
                ImageLoader.load2(mContext,TextUtils.isEmpty(member.thumbnailIcon) ? "" : member.thumbnailIcon,R.drawable.img_add_image,R.drawable.img_reduce,binding.avatar);
            }
        }
    }
}
