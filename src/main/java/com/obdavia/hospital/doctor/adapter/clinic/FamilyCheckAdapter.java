/*
 * Lists Family records that the user can tick for selection, and reports row taps through
 * CheckClickListener. The ticked state lives in each Family's isCheck field. bind reads that field
 * to pick the icon, and the tick handler writes to it, so the selection survives view recycling.
 * The caller reads the selections back from the same list objects.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.FamilyGroupCheckItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class FamilyCheckAdapter extends BaseRecyclerAdapter<Family> {

    /**
     * This listener receives whole-row taps. onClick calls it without a null check, so
     * setCheckListener must be called before the rows can be tapped.
     */
    private CheckClickListener checkListener;

    public FamilyCheckAdapter(List<Family> data, Context context) {
        super(data, context);
    }

    public void setCheckListener(CheckClickListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_family_group_check_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final FamilyGroupCheckItemBinding binding = (FamilyGroupCheckItemBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        final Family family = mDatas.get(position);
        binding.nameView.setText(TextUtils.isEmpty(family.userName) ? "无数据" : family.userName);
        binding.comboView.setText(TextUtils.isEmpty(family.packageName) ? "无数据" : family.packageName);
        binding.memberView.setText("家庭成员:" + family.familyCount);
        ImageLoader.load2(mContext, family.thumbnailIcon, R.drawable.head_portrait, R.drawable.head_portrait, binding.avatarView);
        // The icon is chosen from the model rather than the view, because a recycled view may
        // still show the previous row's state.
        if (family.isCheck) {
            binding.checkImage.setImageResource(R.drawable.morel03);
        } else {
            binding.checkImage.setImageResource(R.drawable.morel01);
        }
        // Tapping the tick icon flips both the icon and family.isCheck together. Updating the
        // model is what keeps the choice after the row scrolls away and is bound again.
        binding.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (family.isCheck) {
                    binding.checkImage.setImageResource(R.drawable.morel01);
                    family.isCheck = false;
                } else {
                    binding.checkImage.setImageResource(R.drawable.morel03);
                    family.isCheck = true;
                }
            }
        });
        // A tap on the row outside the icon is forwarded along with the position and the Family
        // captured when the row was bound.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkListener.onItemCheckClick(position,family);
            }
        });
    }

    public interface CheckClickListener {
        void onItemCheckClick(int position, Family family);
    }
}
