/*
 * Fills item_vision_check from a VisionCheckBean through data binding and picks the result icon
 * from isRight.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.VisionCheckBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemVisionCheckBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class VisionCheckAdapter extends BaseRecyclerAdapter<VisionCheckBean> {

    public VisionCheckAdapter(List<VisionCheckBean> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_vision_check;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        ItemVisionCheckBinding binding = DataBindingUtil.bind(holder.itemView);
        VisionCheckBean bean = mDatas.get(position);
        // Text comes from the layout's bean variable. The icon is set in both branches so a
        // recycled view never keeps the previous row's mark.
        binding.setBean(bean);
        if (bean.isRight) {
            binding.ivResult.setImageResource(R.drawable.correct);
        } else {
            binding.ivResult.setImageResource(R.drawable.error);
        }
    }
}
