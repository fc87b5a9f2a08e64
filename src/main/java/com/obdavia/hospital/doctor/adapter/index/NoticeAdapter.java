/*
 * Lists notices, binding each Notice to the bullet row layout.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.Notice;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemBulletBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseRecyclerAdapter<Notice> {
    public NoticeAdapter(List<Notice> noticeList, Context mContext) {
        super(noticeList, mContext);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_bullet_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        Notice n = mDatas.get(position);
        ItemBulletBinding binding = (ItemBulletBinding) DataBindingUtil.bind(holder.itemView);
        // Only setNotice is called, so every field shown comes from the layout's own binding
        // expressions.
        binding.setNotice(n);
    }
}
