/*
 * Shows FamilyMember rows with name, age, sex and a relation avatar, and each row has two buttons.
 * Button taps go out through MemberClickListener as the view plus the bound position. The text
 * size for the avatar is read once in the constructor and reused on every bind.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.amulyakhare.textdrawable.TextDrawable;
import com.obdavia.hospital.core.entry.FamilyMember;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemFamilyMemberLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class FamilyMemberAdapter extends BaseRecyclerAdapter<FamilyMember> {

    /**
     * Both button handlers call this listener without a null check, so setMemberListener must be
     * called before the buttons can be tapped.
     */
    private MemberClickListener memberListener;

    public void setMemberListener(MemberClickListener memberListener) {
        this.memberListener = memberListener;
    }
    /**
     * This is the pixel size of the text_title dimension, used as the font size of the round
     * relation avatar.
     */
    private int titleSize;

    public FamilyMemberAdapter(List<FamilyMember> data, Context context) {
        super(data, context);
        titleSize = context.getResources().getDimensionPixelSize(R.dimen.text_title);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_family_member_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        ItemFamilyMemberLayoutBinding binding = (ItemFamilyMemberLayoutBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        FamilyMember member = mDatas.get(position);
        binding.nameText.setText(member.familyname);
        // Concatenating with an empty string turns the age into text before it is shown.
        binding.ageText.setText(member.age + "");
        // Sex is a string code: "1" gives male, "2" gives female, and anything else, including
        // null, gives "not filled in".
        if ("1".equals(member.sex)) {
            binding.sexText.setText("男");
        } else if ("2".equals(member.sex)) {
            binding.sexText.setText("女");
        } else {
            binding.sexText.setText("未填写");
        }
        // Both listeners capture the position passed to this bind, so the callback receives the
        // index the row had when it was last bound.
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberListener.onPrimaryClick(v,position);
            }
        });
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberListener.onSecondaryClick(v,position);
            }
        });

        // When a relation is given, the avatar becomes a round text drawable. Both "自己" and "我"
        // show "自己" on green, and any other relation shows its own text on orange. Without a
        // relation, the default portrait is used, which replaces any drawable left on a recycled
        // view.
        if(!TextUtils.isEmpty(member.relation)){
            TextDrawable textDrawable = null;
            if("自己".equals(member.relation) || "我".equals(member.relation)){
                textDrawable = TextDrawable.builder()
                        .beginConfig().fontSize(titleSize).endConfig().buildRound("自己", Color.parseColor("#119B22"));
            }else{
                textDrawable = TextDrawable.builder()
                        .beginConfig().fontSize(titleSize).endConfig().buildRound(member.relation,Color.parseColor("#FF8800"));
            }
            binding.avatarView.setImageDrawable(textDrawable);
        }else{
            binding.avatarView.setImageResource(R.drawable.head_portrait);
        }


    }

    public interface MemberClickListener {
        void onPrimaryClick(View v, int position);

        void onSecondaryClick(View v, int position);
    }
}
