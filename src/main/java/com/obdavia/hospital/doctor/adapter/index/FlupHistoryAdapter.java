/*
 * Renders follow-up history rows. The only content of each row is a title built from the service
 * date and the family member's name.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.FlupHistory;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.FlupHistoryLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class FlupHistoryAdapter extends BaseRecyclerAdapter<FlupHistory> {

    public FlupHistoryAdapter(List<FlupHistory> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_flup_history_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {

        FlupHistoryLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        FlupHistory flupHistory = mDatas.get(position);
        // The title is service_date formatted by ParseUtils with the pattern yyyy-MM-dd, then two
        // spaces, then familyName, then 随访记录 ("follow-up record").
        String title = ParseUtils.formatDate(flupHistory.service_date, "yyyy-MM-dd") + "  " + flupHistory.familyName +"随访记录";
        binding.titleView.setTitle(title);

    }
}
