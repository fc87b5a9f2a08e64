/*
 * Shows one blood-sugar record per row, with a horizontal inner strip of that record's readings.
 * The row bean goes to the data-binding layout. Its StepBean list is given unit and meal-label
 * text before being wrapped in a StepAdapter. When the strip's deletions empty it, the row's bean
 * is removed from the shared mDatas list and the list is redrawn.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.core.entry.BloodSugarRecordBean;
import com.obdavia.hospital.core.entry.StepBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemBloodSugarRecordBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.BloodSugarDialog;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class BloodSugarAdapter extends BaseRecyclerAdapter<BloodSugarRecordBean> {

    public BloodSugarAdapter(List<BloodSugarRecordBean> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_blood_sugar_record;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        // The binding comes from the recycled itemView. The cast relies on the item layout being
        // item_blood_sugar_record.
        ItemBloodSugarRecordBinding binding = (ItemBloodSugarRecordBinding) DataBindingUtil.bind(holder.itemView);
        BloodSugarRecordBean data = mDatas.get(position);
        binding.setBloodSugarRecord(data);

        List<StepBean> list = data.listBloodsugarRecord;
        if (list != null) {
            // All strip setup is skipped for rows without a reading list. A null list leaves the
            // inner strip unchanged.
            binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            for (int i = 0; i < list.size(); i++) {
                StepBean bean = list.get(i);
                // This is the same conversion BloodSugarActivity applies when loading. For
                // example, realValue "5.6" gives "5.6mmol/L", and the label comes from recordType.
                // Rebinding rewrites the same text into the shared beans.
                bean.realValueWithUnit = bean.realValue + "mmol/L";
                bean.timeDuration = BloodSugarDialog.valueToMealLabel(bean.recordType);
            }

            // Passes false as the last flag where BloodPressureAdapter passes true. What the flag
            // changes is decided inside StepAdapter.
            StepAdapter adapter = new StepAdapter(list, mContext, data.isShowDel, false);
            binding.recyclerView.setAdapter(adapter);
            // Fires when the strip's deletions leave it empty. The row is removed by its bean, so
            // rows removed earlier do not shift which one goes.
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
