/*
 * Shows baby vaccination appointments with the name, sex, vaccine, appointment time, a colored
 * state, a photo and a birthday-derived text. Sex and state arrive as strings and are compared by
 * calling equals on the literals "1" and "2", so null or any other value falls to the last branch.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.VaccineOrder;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemVaccineOrderLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class VaccineOrderAdapter extends BaseRecyclerAdapter<VaccineOrder> {
    public VaccineOrderAdapter(List<VaccineOrder> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_vaccine_order_layout;
    }

    @Override
    public void bind(SimpleViewHolder simpleViewHolder, int position) {
        VaccineOrder vaccineOrder = mDatas.get(position);
        ItemVaccineOrderLayoutBinding binding = (ItemVaccineOrderLayoutBinding) DataBindingUtil.bind(simpleViewHolder.itemView);
        binding.babyNameText.setText(TextUtils.isEmpty(vaccineOrder.baby_name) ? "" : vaccineOrder.baby_name);
        // "1" shows male, "2" shows female, and anything else shows the "未填写" placeholder.
        if ("1".equals(vaccineOrder.baby_sex)) {
            binding.sexText.setText("男");
        } else if ("2".equals(vaccineOrder.baby_sex)) {
            binding.sexText.setText("女");
        } else {
            binding.sexText.setText("未填写");
        }

        binding.vaccineNameText.setText(TextUtils.isEmpty(vaccineOrder.vaccine_name) ? "" : vaccineOrder.vaccine_name);
        // vaccination_date is concatenated with "" so that a string is passed to formatDate.
        binding.dateText.setText(ParseUtils.formatDate(vaccineOrder.vaccination_date + "", "yyyy-MM-dd HH:mm"));

        // "1" means vaccinated and uses the accent color, "2" means not vaccinated and uses gray,
        // and any other value shows unconfirmed in red. The color is set in every branch because a
        // recycled row would otherwise keep the last row's color.
        if ("1".equals(vaccineOrder.reservation_state)) {
            binding.stateText.setText("已接种");
            binding.stateText.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if ("2".equals(vaccineOrder.reservation_state)) {
            binding.stateText.setText("未接种");
            binding.stateText.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        } else {
            binding.stateText.setText("未确认");
            binding.stateText.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }
        ImageLoader.load2(mContext, vaccineOrder.imageUrl, R.drawable.baby_head_picture,
                R.drawable.baby_head_picture, binding.imageView);
        // A birthday of 0 is treated as absent and clears the text, so a recycled row does not
        // show the previous baby's value. Any other value is passed to ParseUtils.getTimeAgo.
        if (vaccineOrder.baby_birthday!=0){
            binding.birthdayText.setText(ParseUtils.getTimeAgo(vaccineOrder.baby_birthday));
        }else {
            binding.birthdayText.setText("");
        }
    }
}
