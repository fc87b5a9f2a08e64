/*
 * Binds each Scheduling as a cell one eighth of the screen wide, with three slots: early, centre
 * and late. In each slot, code "1" shows 班 in orange and "2" shows 休 in the accent colour. The
 * slot's own character (早, 中 or 晚) is shown as is, and anything else clears the text.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.obdavia.hospital.core.entry.Scheduling;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemSchedulingLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class SchedulingAdapter extends BaseRecyclerAdapter<Scheduling> {
    public SchedulingAdapter(List<Scheduling> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_scheduling_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        Scheduling scheduling = mDatas.get(position);

        ItemSchedulingLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        // The layout gets the whole entry for its own bindings; the slot texts below are set by
        // hand.
        binding.setScheduling(scheduling);

        // mContext must be an Activity, or this cast throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // Width is a fixed eighth of the display width; on a 1080-pixel-wide screen each cell is
        // 1080/8 = 135 pixels.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(screenWidth/8, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.rootLayout.setLayoutParams(layoutParams);


        // Only the 班 and 休 branches set a text colour; the other branches keep whatever colour the
        // view already has.
        if ("1".equals(scheduling.early)) {
            binding.tvEarly.setText("班");
            binding.tvEarly.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
        } else if("2".equals(scheduling.early)) {
            binding.tvEarly.setText("休");
            binding.tvEarly.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if("早".equals(scheduling.early)) {
            binding.tvEarly.setText("早");
        } else {
            binding.tvEarly.setText("");
        }

        // Same mapping as the early slot, with 中 as this slot's own character.
        if ("1".equals(scheduling.centre)) {
            binding.tvCentre.setText("班");
            binding.tvCentre.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
        } else if("2".equals(scheduling.centre)) {
            binding.tvCentre.setText("休");
            binding.tvCentre.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if("中".equals(scheduling.centre)) {
            binding.tvCentre.setText("中");
        } else {
            binding.tvCentre.setText("");
        }

        // Same mapping again, with 晚 as this slot's own character.
        if ("1".equals(scheduling.late)) {
            binding.tvLate.setText("班");
            binding.tvLate.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
        } else if("2".equals(scheduling.late)) {
            binding.tvLate.setText("休");
            binding.tvLate.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if("晚".equals(scheduling.late)) {
            binding.tvLate.setText("晚");
        } else {
            binding.tvLate.setText("");
        }

    }
}
