/*
 * Lists team members with name, job title, department, a description and an avatar. Each missing
 * text falls back to a "not filled in" placeholder. The description's label is coloured with a
 * span, and the avatar image is loaded from thumbnailIcon.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.obdavia.hospital.core.entry.Team;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemMyteamLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class TeamAdapter extends BaseRecyclerAdapter<Team> {
    public TeamAdapter(List<Team> data, Context context) {
        super(data, context);
    }
    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_myteam_layout;
    }
    @Override
    public void bind(SimpleViewHolder holder, int position) {
        ItemMyteamLayoutBinding binding = (ItemMyteamLayoutBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        Team team = mDatas.get(position);
        binding.name.setText(TextUtils.isEmpty(team.teamName)?"未填写":team.teamName);
        binding.position.setText(TextUtils.isEmpty(team.positionaltitleName)?"未填写":team.positionaltitleName);
        binding.department.setText(TextUtils.isEmpty(team.departmentName)?"未填写":team.departmentName);

        // The label is "介绍: ", with a trailing space, and comes before the instructions or the
        // placeholder, so the text always starts with the same 4 characters.
        String sub =  "介绍: "+(TextUtils.isEmpty(team.instructions)?"未填写":team.instructions);

        SpannableString spannableString = new SpannableString(sub);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#119B22"));

        // The span covers indices 0 to 3, which colours the two label characters and the colon
        // green. It stops before the space.
        spannableString.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        binding.description.setText(spannableString);

        // The second head-portrait drawable is passed for both of the loader's fallback arguments.
        ImageLoader.load2(mContext,team.thumbnailIcon,R.drawable.head_portrait02,R.drawable.head_portrait02,binding.avatar);
    }
}
