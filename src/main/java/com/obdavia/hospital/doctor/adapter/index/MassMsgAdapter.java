/*
 * Lists the recipients of a message as plain strings, each paired with the avatar of the logged-in
 * user held in loginInfo.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.MassmsgLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class MassMsgAdapter extends BaseRecyclerAdapter<String> {
    private LoginInfo loginInfo;

    public MassMsgAdapter(List<String> list, Context context, LoginInfo loginInfo) {
        super(list, context);
        this.loginInfo = loginInfo;
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_massmsg_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        MassmsgLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        String bean = mDatas.get(position);
        // The list element itself is the displayed name; no entity lookup happens here.
        binding.tvName.setText(bean);
        // Every row loads the same image, loginInfo.thumbnailIcon, with head_portrait passed in
        // both fallback slots; loginInfo must be non-null by the time rows bind.
        ImageLoader.load2(mContext, loginInfo.thumbnailIcon, R.drawable.head_portrait, R.drawable.head_portrait, binding.ivHead);
    }
}
