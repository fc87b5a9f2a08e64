/*
 * Fills one family-member row per FMember in mDatas with text for name, age and gender, plus a
 * round avatar drawn from the member's relation string. The avatar text size is read once in the
 * constructor and reused on every bind. getLayoutResId returns the same layout for every position,
 * so all rows share one view type.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;

import com.amulyakhare.textdrawable.TextDrawable;
import com.obdavia.hospital.core.entry.FMember;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemMyfamilyMemberLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class FamilyMemberAdapter extends BaseRecyclerAdapter<FMember> {
    /**
     * Pixel size of the text_title dimension, resolved once at construction so bind does no
     * resource lookup per row.
     */
    private int titleTextSize;

    public FamilyMemberAdapter(List<FMember> list, Context context) {
        super(list, context);
        titleTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_title);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_myfamily_member_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        ItemMyfamilyMemberLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        FMember familyInfo = mDatas.get(position);
        binding.sex.setText(TextUtils.isEmpty(familyInfo.userName) ? "" : familyInfo.userName);
        // The 岁 suffix is added only when an age is present, so a missing age leaves the view
        // blank instead of showing the suffix alone; for example, "35" becomes "35岁".
        binding.age.setText(TextUtils.isEmpty(familyInfo.userAge) ? "" : familyInfo.userAge + "岁");
        // Only the string "1" yields 男; any other value, including null, yields 女.
        if ("1".equals(familyInfo.userSex)) {
            binding.name.setText("男");
        } else {
            binding.name.setText("女");
        }

        // The relation string is the text drawn inside the round badge, at the size cached in
        // titleTextSize.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(titleTextSize)
                .endConfig()
                .buildRound(familyInfo.relation, Color.parseColor("#119B22"));
        binding.avatar.setImageDrawable(drawable);
    }
}
