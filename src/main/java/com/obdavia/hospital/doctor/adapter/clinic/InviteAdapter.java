/*
 * Lists invited users with their name, audit and reward status, registration time and a fixed
 * description. The viewType given to the constructor picks which description text every row shows.
 * A row whose audit was refused opens a dialog with the reason when tapped, and no other row
 * reacts to taps.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.Invite;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.InviteUserLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.MessageDialog;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class InviteAdapter extends BaseRecyclerAdapter<Invite> {
    public InviteAdapter(List<Invite> data, Context context,int viewType) {
        super(data, context);
        this.viewType = viewType;
    }

    /**
     * This is set once in the constructor and is separate from the viewType parameter of
     * getLayoutResId, which ignores its argument. A value of 1 selects the medical-staff
     * description and any other value selects the user description.
     */
    private int viewType;

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_invite_user_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        final Invite item = mDatas.get(position);
        InviteUserLayoutBinding binding = (InviteUserLayoutBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        // The true name is preferred. Without one, the mobile number is shown through
        // AppUtils.maskMobile.
        if (!TextUtils.isEmpty(item.trueName)) {
            binding.tvPhone.setText(item.trueName);
        } else {
            binding.tvPhone.setText(AppUtils.maskMobile(item.mobile));
        }
        // The click handler is cleared on every bind, because a recycled row may carry the dialog
        // handler from a refused entry.
        binding.root.setOnClickListener(null);
        if ("0".equals(item.codeAuditStatus)) {
            binding.tvAuditStatus.setText("未审核");
        } else if ("1".equals(item.codeAuditStatus)) {
            binding.tvAuditStatus.setText("审核通过");
        } else if ("2".equals(item.codeAuditStatus)) {
            // Only audit status "2" (refused) installs the tap handler. The dialog shows
            // codeAuditReason under the title "拒绝原因".
            binding.tvAuditStatus.setText("审核拒绝");
            if (!TextUtils.isEmpty(item.codeAuditStatus)) {
                binding.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageDialog dialog = new MessageDialog(mContext);
                        dialog.setTitleText("拒绝原因");
                        dialog.setInfoText(item.codeAuditReason + "");
                        dialog.show();
                    }
                });
            }
        }

        // The reward status has labels only for codes "0" and "1".
        if ("0".equals(item.codeRewardStatus)) {
            binding.tvRewardStatus.setText("未发放");
        } else if ("1".equals(item.codeRewardStatus)) {
            binding.tvRewardStatus.setText("已发放");
        }

        if (viewType == 1 ) {
            binding.tvDes.setText("注册了示例健康医护版");
        } else {
            binding.tvDes.setText("注册了示例健康用户版");
        }

        // creatTime is formatted as a day only.
        binding.tvTime.setText(ParseUtils.formatDate(item.creatTime,"yyyy-MM-dd"));
    }
}
