/*
 * Binds each Patient in the recycler list to a single-layout row through data binding. The row
 * shows one line with the name, gender and age, and a second line with the creation date as
 * year-month-day.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.DualReferralItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class PatientAdapter extends BaseRecyclerAdapter<Patient> {


    public PatientAdapter(List<Patient> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_dual_referral_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int pos) {
        // mDatas is the list passed to the constructor, and pos indexes into it.
        Patient patient = mDatas.get(pos);
        DualReferralItemBinding binding = (DualReferralItemBinding) DataBindingUtil.bind(holder.itemView);
        // An empty name gives an empty string, so the line still reads, for example, " ( 女 , 0岁 )"
        // for an empty name, gender "2" and an empty age.
        String name = TextUtils.isEmpty(patient.trueName) ? "" : patient.trueName;
        // Gender "1" and "2" map to the two fixed labels, and any other value, null included,
        // gives the not-filled label.
        String sex = "1".equals(patient.gender) ? "男" : "2".equals(patient.gender) ? "女" : "未填写";
        // The age suffix is always added: age "35" gives "35岁", and a null or empty age gives
        // "0岁".
        String age = TextUtils.isEmpty(patient.age) ? "0岁" : patient.age + "岁";
        binding.nameView.setText(name + " ( " + sex + " , " + age + " )");
        binding.dateView.setText(ParseUtils.formatDate(patient.createTime, "yyyy-MM-dd"));
    }

}
