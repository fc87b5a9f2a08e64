/*
 * Lists the chosen patients by real name, or by masked mobile number when the name is empty.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.SelectedPatientItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.AppUtils;

import java.util.ArrayList;

public class SelectedPatientAdapter extends BaseRecyclerAdapter<Patient> {

    public SelectedPatientAdapter(ArrayList<Patient> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.selected_patient_item_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        Patient patient = mDatas.get(position);
        SelectedPatientItemBinding binding = DataBindingUtil.bind(holder.itemView);
        // The masked mobile number stands in whenever trueName is null or empty.
        binding.nameText.setText(TextUtils.isEmpty(patient.trueName) ? AppUtils.maskMobile(patient.mobile) : patient.trueName);
    }

}
