/*
 * Lists ManageDoctor entries with data-bound fields, an audit-state label whose text and colour
 * depend on auditStatus, and an avatar loaded through ImageLoader.
 */
package com.obdavia.hospital.doctor.adapter.manage;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.ManageDoctor;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ManageDoctorItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class DoctorManageAdapter extends BaseRecyclerAdapter<ManageDoctor> {

    public DoctorManageAdapter(List<ManageDoctor> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_doctor_manage_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int viewType) {

        ManageDoctor manageDoctor = mDatas.get(viewType);
        ManageDoctorItemBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        itemBinding.setManageDoctor(manageDoctor);

        // auditStatus is a string code. "1" shows not audited in red, "2" shows approved in the
        // accent colour and "3" shows rejected in gray. Comparing from the literal side means a
        // null status takes no branch instead of throwing.
        String auditStatus = manageDoctor.auditStatus;
        if ("1".equals(auditStatus)) {
            itemBinding.tvState.setText("未审核");
            itemBinding.tvState.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        } else if ("2".equals(auditStatus)) {
            itemBinding.tvState.setText("审核通过");
            itemBinding.tvState.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if ("3".equals(auditStatus)) {
            itemBinding.tvState.setText("审核拒绝");
            itemBinding.tvState.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        }

        // The same head portrait drawable serves as both placeholder and error image for the
        // avatar.
        ImageLoader.load2(mContext, manageDoctor.thumbnailIcon, R.drawable.head_portrait02, R.drawable.head_portrait02, itemBinding.avatar);

    }


}
