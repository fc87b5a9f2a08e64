/*
 * Binds each DoctorAdvice in the list into one row of item_doc_advice_layout through data binding.
 * Each row shows the patient name, creation date, receiving hospital, transfer direction and
 * payment state. BaseRecyclerAdapter supplies the list as mDatas and the context as mContext, and
 * calls getLayoutResId and bind for each row.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.DoctorAdvice;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.DocAdviceItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

/**
 * Description: 医嘱单列表适配器
 */

public class AdviceAdapter extends BaseRecyclerAdapter<DoctorAdvice> {
    public AdviceAdapter(List<DoctorAdvice> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_doc_advice_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        // Every field below is set on each call, with both branches of each choice covered, so a
        // recycled row keeps nothing from the item it showed before.
        DocAdviceItemBinding binding = (DocAdviceItemBinding) DataBindingUtil.bind(holder.itemView);
        DoctorAdvice doctorAdvice = mDatas.get(position);
        binding.tvName.setText(TextUtils.isEmpty(doctorAdvice.patientName) ? "" : doctorAdvice.patientName);
        binding.tvDate.setText(ParseUtils.formatDate(doctorAdvice.createTime, "yyyy-MM-dd"));
        binding.tvAddress.setText(TextUtils.isEmpty(doctorAdvice.acceptHospitalName) ? "" : doctorAdvice.acceptHospitalName);
        // Only adviceType 0 gets the 转出 label; every other value, including unexpected ones, gets
        // 转入.
        if (doctorAdvice.adviceType == 0) {
            binding.tvStateSide.setText("转出");
        } else {
            binding.tvStateSide.setText("转入");
        }
        // state is compared as a string, so only exactly "2" counts as paid; null or any other
        // value falls into the unpaid branch with orange text.
        if ("2".equals(doctorAdvice.state)) {
            //已支付
            binding.tvStatePay.setText("已支付");
            binding.tvStatePay.setTextColor(mContext.getResources().getColor(R.color.colorText));
        } else {
            binding.tvStatePay.setText("未支付");
            binding.tvStatePay.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
        }
    }
}
