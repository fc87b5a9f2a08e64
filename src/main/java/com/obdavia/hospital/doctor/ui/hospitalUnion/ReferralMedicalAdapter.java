/*
 * Binds referral medical records into list rows that show a patient summary, the creation date and
 * the uploading doctor, with an optional tick icon for selection. Row taps go to the listener set
 * through setOnReferralMedicalClickListener. Icon taps flip the record's own isSelected flag, so
 * selection is kept on the data objects and survives row reuse.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.DualReferralMedicalRecord;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemReferralMedicalLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class ReferralMedicalAdapter extends BaseRecyclerAdapter<DualReferralMedicalRecord> {
    private OnReferralMedicalClickListener mOnReferralMedicalClickListener;
    /**
     * Fixed at construction; decides whether every row shows the tick icon.
     */
    private boolean isShowCheck = false;

    public ReferralMedicalAdapter(List<DualReferralMedicalRecord> data, Context context,boolean isShowCheck) {
        super(data, context);
        this.isShowCheck=isShowCheck;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_referral_medical_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final DualReferralMedicalRecord record = mDatas.get(position);
        final ItemReferralMedicalLayoutBinding binding = (ItemReferralMedicalLayoutBinding) DataBindingUtil.bind(holder.itemView);
        // Both branches set visibility because a recycled row view may carry the other state.
        if (isShowCheck){
            binding.ivMedical.setVisibility(View.VISIBLE);
        }else {
            binding.ivMedical.setVisibility(View.GONE);
        }
        // Fallbacks: a missing name gives an empty string, a gender other than "1" or "2" shows
        // 未填写, and an empty age shows 0岁. Example: gender "2" and age "35" with no name give " ( 女
        // , 35岁 )".
        String name = "";
        if (!TextUtils.isEmpty(record.patientName)) {
            name = record.patientName;
        }
        String sex = "未填写";
        if ("1".equals(record.patientGender)) {
            sex = "男";
        } else if ("2".equals(record.patientGender)) {
            sex = "女";
        }
        String age = "0岁";
        if (!TextUtils.isEmpty(record.patientAge)) {
            age = record.patientAge + "岁";
        }

        binding.tvContent.setText(name + " ( " + sex + " , " + age + " )");
        binding.tvDate.setText(ParseUtils.formatDate(record.createTime,"yyyy-MM-dd"));
        binding.tvFrom.setText("病历编辑上传: "+record.doctorName+"("+record.hospitalName+")");

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the adapter position captured when this row was bound.
                mOnReferralMedicalClickListener.OnReferralMedicalClick(position);
            }
        });

        // The icon is set from isSelected on every bind, because a reused view would otherwise
        // keep another record's image.
        if (record.isSelected) {
            binding.ivMedical.setImageResource(R.drawable.morel03);
        } else {
            binding.ivMedical.setImageResource(R.drawable.morel01);
        }

        binding.ivMedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (record.isSelected) {
                    binding.ivMedical.setImageResource(R.drawable.morel01);
                    record.isSelected = false;
                } else {
                    binding.ivMedical.setImageResource(R.drawable.morel03);
                    record.isSelected = true;
                }
                // notifyDataSetChanged rebinds every row, which redraws each icon from its
                // record's flag.
                notifyDataSetChanged();
            }
        });



    }

    public void setOnReferralMedicalClickListener(ReferralMedicalAdapter.OnReferralMedicalClickListener mOnReferralMedicalClickListener) {
        this.mOnReferralMedicalClickListener = mOnReferralMedicalClickListener;
    }

    public interface OnReferralMedicalClickListener {
        void OnReferralMedicalClick(int position);
    }
}
