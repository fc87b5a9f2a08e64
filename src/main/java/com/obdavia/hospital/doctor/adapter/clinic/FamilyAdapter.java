/*
 * Shows one Family record per row, with the user's name, the package, the member count, the order
 * state and an avatar. Everything is set in bind from the entry at the given position in mDatas.
 * The order state controls both the label text and its color.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.FamilyItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class FamilyAdapter extends BaseRecyclerAdapter<Family> {
    public FamilyAdapter(List<Family> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_family_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        FamilyItemBinding binding = (FamilyItemBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        Family family = mDatas.get(position);
        // An empty or null name falls back to a no-data placeholder, and the package name below
        // does the same.
        binding.nameView.setText(TextUtils.isEmpty(family.userName) ? "无数据" : family.userName);
        binding.comboView.setText(TextUtils.isEmpty(family.packageName) ? "无数据" : family.packageName);
        // The count is appended to a fixed "family members" label, so the row always shows a
        // number even when it is zero.
        binding.memberView.setText("家庭成员:" + family.familyCount);

       // order_state is a string code, and "1".equals(...) is written with the literal first so a
       // null state does not throw and reaches the final else. The codes map as follows: 1
       // awaiting confirmation, 2 signed, 5 awaiting payment, 6 rejected, 7 awaiting release, 8
       // released, and anything else means not signed. Every branch sets both the text and the
       // color, so a recycled row never keeps the previous row's color.
       if("1".equals(family.order_state)){
           binding.stateView.setText("待确认");
           binding.stateView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
       }else if("2".equals(family.order_state)){
           binding.stateView.setText("已签约");
           binding.stateView.setTextColor(mContext.getResources().getColor(R.color.colorGray));
       }else if("5".equals(family.order_state)){
           binding.stateView.setText("待支付");
           binding.stateView.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
       } else if ("6".equals(family.order_state)) {
           binding.stateView.setText("已拒绝");
           binding.stateView.setTextColor(mContext.getResources().getColor(R.color.colorGray));
       } else if ("7".equals(family.order_state)) {
           binding.stateView.setText("待解除");
           binding.stateView.setTextColor(mContext.getResources().getColor(R.color.colorRedText));
       } else if ("8".equals(family.order_state)) {
           binding.stateView.setText("已解除");
           binding.stateView.setTextColor(mContext.getResources().getColor(R.color.colorGray));
       }else{
           binding.stateView.setText("未签约");
           binding.stateView.setTextColor(mContext.getResources().getColor(R.color.colorRed));
       }
        // The avatar is loaded from thumbnailIcon, and the default head portrait is passed for
        // both of the loader's fallback drawables.
        ImageLoader.load2(mContext,family.thumbnailIcon,R.drawable.head_portrait,R.drawable.head_portrait,binding.avatarView);
    }
}
