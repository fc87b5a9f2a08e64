/*
 * Fills family-member rows from PersonInfo entries, writing name, age, gender and a relation
 * avatar straight into the bound views rather than through a binding variable. The title text size
 * is read once in the constructor and reused for every text avatar. Delete taps are passed, with
 * the row position, to the listener given to setListener. That listener is called without a null
 * check, so it has to be set before a delete button is tapped.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.amulyakhare.textdrawable.TextDrawable;
import com.obdavia.hospital.core.entry.PersonInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.FlupFamilyLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class FamilyMemberAdapter2 extends BaseRecyclerAdapter<PersonInfo> {

    /**
     * Pixel size of R.dimen.text_title, used as the font size of the round text avatars.
     */
    private int textSize;
    private OnButtonClickListener listener;

    public FamilyMemberAdapter2(List<PersonInfo> datas, Context context) {
        super(datas, context);
        this.textSize = context.getResources().getDimensionPixelSize(R.dimen.text_title);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_flup_family_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {

        FlupFamilyLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        final PersonInfo info = mDatas.get(position);
        // Uses the phone number when the name is empty or null, so a member added only by phone
        // still has a label.
        binding.nameText.setText(TextUtils.isEmpty(info.name) ? info.phone_num : info.name);
        // Shows 未填写 ("not filled in") when age is empty or null.
        binding.ageText.setText(TextUtils.isEmpty(info.age) ? "未填写" : info.age);
        // Sex is a string code: "1" shows 男 (male), "2" shows 女 (female), and any other value,
        // including null, shows 未填写.
        if ("1".equals(info.sex)) {
            binding.genderText.setText("男");
        } else if ("2".equals(info.sex)) {
            binding.genderText.setText("女");
        }else{
            binding.genderText.setText("未填写");
        }
        if (!TextUtils.isEmpty(info.relation)) {
            // Text avatar: green for the member themself, orange for relatives
            Drawable drawable;
            // Both 自己 and 我 mean the member themself, and either one labels the avatar 自己; any
            // other relation is printed as its own text.
            if ("自己".equals(info.relation) || "我".equals(info.relation)) {
                drawable = TextDrawable.builder().beginConfig().fontSize(textSize).endConfig()
                        .buildRound("自己", Color.parseColor("#119B22"));
            }else {
                drawable = TextDrawable.builder().beginConfig().fontSize(textSize).endConfig()
                        .buildRound(info.relation, Color.parseColor("#FF8800"));
            }
            binding.avatarImage.setImageDrawable(drawable);
        }else {
            // With no relation, the default portrait replaces the text avatar. Because the image
            // is set in both branches, a recycled row never keeps the previous member's avatar.
            binding.avatarImage.setImageResource(R.drawable.head_portrait);
        }

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound, so the callback receives the index
                // the item had at bind time.
                listener.onButtonClick(view, position);
            }
        });
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(View view, int position);
    }
}
