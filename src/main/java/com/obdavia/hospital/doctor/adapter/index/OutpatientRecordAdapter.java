/*
 * Shows one outpatient journal entry per row: the patient name, a combined gender-and-age label,
 * and the mobile number.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.OutpatientJournal;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.NewConsultRecordItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class OutpatientRecordAdapter extends BaseRecyclerAdapter<OutpatientJournal> {
    public OutpatientRecordAdapter(List<OutpatientJournal> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_new_consult_reocrd_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        OutpatientJournal journal = mDatas.get(position);
        NewConsultRecordItemBinding binding = DataBindingUtil.bind(holder.itemView);
        // A null or empty name or mobile falls back to "", so a recycled row never shows the
        // previous entry's text.
        binding.tvName.setText(TextUtils.isEmpty(journal.name) ? "" : journal.name);
        // Only gender "1" gives 男 and any other value, including null, gives 女; the age is
        // appended as it is, so gender "2" with age "42" reads "(女,42)".
        if ("1".equals(journal.gender)) {
            binding.tvGenderAge.setText("(男," + journal.age + ")");
        } else {
            binding.tvGenderAge.setText("(女," + journal.age + ")");
        }
        binding.tvPhone.setText(TextUtils.isEmpty(journal.mobile) ? "" : journal.mobile);
    }
}
