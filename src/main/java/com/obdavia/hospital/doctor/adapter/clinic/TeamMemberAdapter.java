/*
 * Shows team members with a department, a title, a name, a skills line and an avatar. Each empty
 * text field falls back to the "未填写" placeholder instead of showing blank. The avatar is loaded
 * through ImageLoader.load2, with head_portrait02 passed in both drawable slots.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.obdavia.hospital.core.entry.TeamMember;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemTeamMemberLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class TeamMemberAdapter extends BaseRecyclerAdapter<TeamMember> {
    public TeamMemberAdapter(List<TeamMember> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_team_member_layout;
    }

    @Override
    public void bind(SimpleViewHolder simpleViewHolder, int i) {
        ItemTeamMemberLayoutBinding binding = (ItemTeamMemberLayoutBinding) DataBindingUtil.bind(simpleViewHolder.itemView);
        TeamMember teamMember = mDatas.get(i);
        binding.departmentText.setText(TextUtils.isEmpty(teamMember.departmentName) ? "未填写" : teamMember.departmentName);
        binding.positionText.setText(TextUtils.isEmpty(teamMember.positionaltitleName) ? "未填写" : teamMember.positionaltitleName);
        binding.nameText.setText(TextUtils.isEmpty(teamMember.doctorName) ? "未填写" : teamMember.doctorName);
        // The "擅长: " label is always added, even when the placeholder replaces an empty skills
        // value.
        String skiiied = "擅长: " + (TextUtils.isEmpty(teamMember.skilled) ? "未填写" : teamMember.skilled);
        SpannableString spannableString = new SpannableString(skiiied);
        // The range 0 to 3 covers "擅长:" but not the following space, so only the label turns green
        // and the skills text keeps the default color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#119B22")), 0, 3
                , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.skilledText.setText(spannableString);
        ImageLoader.load2(mContext, teamMember.thumbnailIcon, R.drawable.head_portrait02,
                R.drawable.head_portrait02, binding.headImage);
    }
}
