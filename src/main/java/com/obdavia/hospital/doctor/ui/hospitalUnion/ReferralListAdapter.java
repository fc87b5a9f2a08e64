/*
 * Renders each PatientReferral as one row of a referral list. It fills the row's data binding with
 * a patient summary, the creation date, the receiving hospital and an approval status label.
 * BaseRecyclerAdapter supplies the backing list mDatas and calls bind once per position.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.PatientReferral;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemMyReferralLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class ReferralListAdapter extends BaseRecyclerAdapter<PatientReferral> {

    private LoginInfo loginInfo;

    public ReferralListAdapter(List<PatientReferral> data, Context context, LoginInfo loginInfo) {
        super(data, context);
        this.loginInfo = loginInfo;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_my_referral_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        PatientReferral model = mDatas.get(position);
        ItemMyReferralLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        String name = TextUtils.isEmpty(model.patientName) ? "" : model.patientName;
        // Sex code "1" gives 男 and "2" gives 女. Null or any other code gives 未填写. Comparing from
        // the literal side keeps a null code from throwing.
        String sex = "1".equals(model.patientSex) ? "男" : "2".equals(model.patientSex) ? "女" : "未填写";
        String age = TextUtils.isEmpty(model.patientAge) ? "未填写" : model.patientAge + "岁";
        // For sex code "1" and age "35" the row reads "name ( 男 , 35岁 )". An empty name leaves the
        // text starting with " ( ".
        binding.name.setText(name + " ( " + sex + " , " + age + " )");
        binding.date.setText(ParseUtils.formatDate(model.createTime, "yyyy-MM-dd"));
        binding.target.setText("转至" + model.hospitalName);
        // State "0" is pending and "1" is approved. Every other value, null included, falls
        // through to the rejected label.
        if ("0".equals(model.referralState)) {
            binding.statusButton.setText("待审批");
        } else if ("1".equals(model.referralState)) {
            binding.statusButton.setText("审批通过");
        } else {
            binding.statusButton.setText("审批驳回");
        }
    }
}
