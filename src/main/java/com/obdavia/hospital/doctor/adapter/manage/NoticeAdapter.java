/*
 * Lists ReleasingNotice entries, binding each one to its layout and writing the notice time to
 * tvDate as a year-month-day date.
 */
package com.obdavia.hospital.doctor.adapter.manage;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.ReleasingNotice;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.NoticeListItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class NoticeAdapter extends BaseRecyclerAdapter<ReleasingNotice> {

    public NoticeAdapter(List<ReleasingNotice> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_notice_list_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int viewType) {
        ReleasingNotice releasingNotice = mDatas.get(viewType);
        NoticeListItemBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        itemBinding.setReleasingNotice(releasingNotice);
        // The date is set directly on tvDate after binding, using ParseUtils.formatDate with the
        // yyyy-MM-dd pattern.
        itemBinding.tvDate.setText(ParseUtils.formatDate(releasingNotice.time, "yyyy-MM-dd"));
    }


}
