/*
 * Binds health-record rows. bind first rewrites the age and gender text on the HealthRecordBean
 * itself and rebinds it. It then draws a text avatar from the relation, and shows the edit label
 * only when the record carries the doctor-update flag. Row taps, long presses and edit-label taps
 * go to the OnHealthRecordActionListener given to setListener. Each call checks for null, so taps
 * before setListener do nothing.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.amulyakhare.textdrawable.TextDrawable;
import com.obdavia.hospital.core.entry.HealthRecordBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemHealthRecordBinding;
import com.obdavia.hospital.doctor.utils.GenderParser;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class HealthRecordAdapter extends BaseRecyclerAdapter<HealthRecordBean> {

    /**
     * Font size in pixels for the text avatars, read once from R.dimen.text_title.
     */
    private int textSize;
    private OnHealthRecordActionListener listener;

    public HealthRecordAdapter(List<HealthRecordBean> mDatas, Context mContext) {
        super(mDatas, mContext);
        this.textSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_title);
    }

    public void setListener(OnHealthRecordActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_health_record;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {

        final HealthRecordBean healthRecord = mDatas.get(position);
        ItemHealthRecordBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setHealthRecord(healthRecord);
        // Appends 岁 ("years old") unless the age already contains it: "35" becomes "35岁", while
        // "35岁" stays as it is. Because the bean itself is changed, this check stops repeated
        // binds of the same item from appending 岁 twice.
        if (!TextUtils.isEmpty(healthRecord.age)){
            String age = healthRecord.age;
            if (age.contains("岁")) {
                healthRecord.age = age;
            }else {
                healthRecord.age = healthRecord.age + "岁";
            }
        }
        // The gender field is overwritten with GenderParser's result, so after a bind the bean
        // holds that result instead of the value it arrived with.
        healthRecord.gender = GenderParser.parseGender(healthRecord.gender);
        // Set again so the binding picks up the age and gender just written into the bean.
        binding.setHealthRecord(healthRecord);
        String relation = healthRecord.relation;
        // Text avatar: green for the owner, orange for relatives
        Drawable drawable = null;
        // 自己 and 我 both mark the owner's own record, and either one labels the avatar 我. equals is
        // called on relation, so relation has to be non-null here.
        if (relation.equals("自己")||relation.equals("我")){
            drawable = TextDrawable.builder().beginConfig().fontSize(textSize).endConfig()
                    .buildRound("我", Color.parseColor("#119B22"));
        }else{
            drawable = TextDrawable.builder().beginConfig().fontSize(textSize).endConfig()
                    .buildRound(relation, Color.parseColor("#FF8800"));
        }
        binding.avatarImage.setImageDrawable(drawable);

        // The edit label is visible only when isDoctorUpdate is "1". Any other value, including
        // null, hides it with GONE so it takes no space.
        if ("1".equals(healthRecord.isDoctorUpdate)){
            binding.updateText.setVisibility(View.VISIBLE);
        }else{
            binding.updateText.setVisibility(View.GONE);
        }

        binding.updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditClick(healthRecord);
                }
            }
        });

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(healthRecord);
                }
            }
        });

        binding.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(healthRecord, position);
                }
                // Returning false leaves the long press unconsumed, so the view may still deliver
                // its click to onItemClick when the press ends.
                return false;
            }
        });
    }

    /**
     * Each callback receives the bean, already holding the rewritten age and gender. Only the long
     * press also receives the position from bind time.
     */
    public interface OnHealthRecordActionListener {
        void onItemClick(HealthRecordBean healthRecord);

        void onItemLongClick(HealthRecordBean healthRecord, int position);

        void onEditClick(HealthRecordBean healthRecord);
    }
}
