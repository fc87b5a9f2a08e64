/*
 * Binds PatientInfo records into rows showing the name, a "(gender,age)" text and the creation
 * date formatted as yyyy-MM-dd.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.PatientInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.PatientInfoItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class PatientInfoAdapter extends BaseRecyclerAdapter<PatientInfo> {
    public PatientInfoAdapter(List<PatientInfo> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_patient_info_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        PatientInfo patientInfo = mDatas.get(position);

        PatientInfoItemBinding binding = DataBindingUtil.bind(holder.itemView);

        binding.tvName.setText(TextUtils.isEmpty(patientInfo.name)?"":patientInfo.name);

        String gender;
        // An empty gender shows "未知". "1" is 男 and "2" is 女; any other value gives an empty
        // string, producing text such as "(,30岁)".
        if (TextUtils.isEmpty(patientInfo.gender)) {
            gender = "未知";
        }else{
            if ("1".equals(patientInfo.gender)) {
                gender = "男";
            } else if("2".equals(patientInfo.gender)) {
                gender = "女";
            } else {
                gender = "";
            }
        }

        // Age "30" becomes "30岁" and an empty age becomes "未知". So gender "1" with age "30" shows
        // "(男,30岁)".
        String age = TextUtils.isEmpty(patientInfo.age)?"未知":(patientInfo.age+"岁");

        binding.tvGenderAge.setText("("+gender+","+age+")");

        // ParseUtils turns creatDate into text using the given pattern.
        binding.tvTime.setText(ParseUtils.formatDate(patientInfo.creatDate,"yyyy-MM-dd"));
    }

}
