/*
 * Shows one blood-pressure record per row, with a horizontal inner strip of that record's
 * readings. Each row binds its bean to the layout. Its StepBean list is first given display
 * strings, then handed to a StepAdapter. When the strip reports that all its readings were
 * deleted, the row's bean is taken out of the shared mDatas list and the whole list is redrawn.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.core.entry.BloodPressRecodBean;
import com.obdavia.hospital.core.entry.StepBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemBloodPressRecordBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class BloodPressureAdapter extends BaseRecyclerAdapter<BloodPressRecodBean> {

    public BloodPressureAdapter(List<BloodPressRecodBean> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_blood_press_record;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        // The binding is fetched from the recycled itemView on every bind. The cast holds only
        // while the item layout stays item_blood_press_record.
        ItemBloodPressRecordBinding binding = (ItemBloodPressRecordBinding) DataBindingUtil.bind(holder.itemView);
        BloodPressRecodBean data = mDatas.get(position);
        binding.setBloodPressRecord(data);

        List<StepBean> list = data.listHypertensionRecord;
        if (list != null) {
            // All strip setup runs only for rows that carry a reading list. A null list leaves the
            // inner strip as it was.
            binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            for (int i = 0; i < list.size(); i++) {
                StepBean bean = list.get(i);
                // Both fields are written into the shared beans, so rebinding the same row
                // recomputes identical text. For example, highPressure 120 and lowPressure 80 give
                // "120mmhg/80mmhg".
                bean.realValueWithUnit = bean.highPressure + "mmhg/" + bean.lowPressure + "mmhg";
                bean.timeDuration = bean.recordTime;
            }
            // The last argument is true here and false in BloodSugarAdapter. Its effect is inside
            // StepAdapter.
            StepAdapter adapter = new StepAdapter(list, mContext, data.isShowDel, true);
            binding.recyclerView.setAdapter(adapter);
            // Called once the strip's own deletions leave it empty. The row is removed by its bean,
            // not by the position captured at bind time.
            adapter.setListener(new StepAdapter.OnAllDeletedListener() {
                @Override
                public void onAllDeleted() {
                    mDatas.remove(data);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
