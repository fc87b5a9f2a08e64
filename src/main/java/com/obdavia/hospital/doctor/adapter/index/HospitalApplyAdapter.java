/*
 * Lists hospital applications with a name and a coloured review-state label derived from isAudit.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.HospitalApply;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemApplyLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class HospitalApplyAdapter extends BaseRecyclerAdapter<HospitalApply> {

    public HospitalApplyAdapter(List<HospitalApply> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_apply_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {

        HospitalApply hospital = mDatas.get(position);

        ItemApplyLayoutBinding binding = DataBindingUtil.bind(holder.itemView);

        // A null or empty name shows a "not filled in" placeholder.
        binding.nameText.setText(TextUtils.isEmpty(hospital.name) ? "未填写" : hospital.name);

        // "1" means approved and uses the accent colour, "2" means rejected and uses red, and any
        // other value, null included, counts as pending and uses orange.
        if ("1".equals(hospital.isAudit)) {
            binding.stateText.setText("审核通过");
            binding.stateText.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if ("2".equals(hospital.isAudit)) {
            binding.stateText.setText("审核拒绝");
            binding.stateText.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        } else {
            binding.stateText.setText("审核中");
            binding.stateText.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
        }
    }
}
