/*
 * Lists patients for editing: each row shows an avatar and a name, plus a delete icon while edit
 * mode is on. Row taps and delete-icon taps go to the PatientActionListener as onSecondaryClick
 * and onPrimaryClick with the row position. setListener must be called before any tap arrives.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.EditPatientItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

/**
 * 编辑患者
 */

public class PatientAdapter2 extends BaseRecyclerAdapter<Patient> {
    private PatientActionListener listener;
    /**
     * Read during bind; setEditMode rebinds all rows, so the delete icon appears or disappears on
     * every row at once.
     */
    private boolean editMode;

    public PatientAdapter2(List<Patient> list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_edit_patient_layout;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setListener(PatientActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        EditPatientItemBinding binding = (EditPatientItemBinding) DataBindingUtil.bind(holder.itemView);
        Patient patient = mDatas.get(position);

        binding.setPatient(patient);
        ImageLoader.load2(mContext, patient.thumbnailIcon, R.drawable.head_portrait, R.drawable.head_portrait, binding.avatarView);
        // Patients without a real name are shown by their mobile number.
        binding.nameView.setText(TextUtils.isEmpty(patient.trueName) ? patient.mobile : patient.trueName);

        if (editMode) {
            binding.deleteImage.setVisibility(View.VISIBLE);
        } else {
            binding.deleteImage.setVisibility(View.GONE);
        }

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the whole row reports a secondary click, and a tap on the delete icon
                // reports a primary click, both with the position captured at bind time.
                listener.onSecondaryClick(position);
            }
        });

        binding.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPrimaryClick(position);
            }
        });

    }

    public interface PatientActionListener {
        public void onPrimaryClick(int position);
        public void onSecondaryClick(int position);
    }
}
