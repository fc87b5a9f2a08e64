/*
 * Shows one medical record per row: the patient name, a combined gender-and-age label, and the
 * mobile number.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.MedicalRecord;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.MedicalRecordLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class MedicalRecordAdapter extends BaseRecyclerAdapter<MedicalRecord> {

    public MedicalRecordAdapter(List<MedicalRecord> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_medical_record_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final MedicalRecord record = mDatas.get(position);
        MedicalRecordLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        // A null or empty name or mobile falls back to "", so recycled rows are cleared rather
        // than keeping old text.
        binding.tvName.setText(TextUtils.isEmpty(record.name) ? "" : record.name);
        // Only gender "1" gives 男 and any other value gives 女; the age is concatenated as it is,
        // so gender "1" with age "30" reads "(男,30)".
        if ("1".equals(record.gender)) {
            binding.tvGenderAge.setText("(男," + record.age + ")");
        } else {
            binding.tvGenderAge.setText("(女," + record.age + ")");
        }
        binding.tvPhone.setText(TextUtils.isEmpty(record.mobile) ? "" : record.mobile);
    }
}
