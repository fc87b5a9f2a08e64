/*
 * Draws one row item (item_cb) per plate slot, with an icon that shows the slot's state: a red dot
 * while the slot is under test, a correct or error mark once tested, and a white dot otherwise.
 * Connector views view1 and view2 are hidden at the first and last positions and colored black or
 * white by the constructor flag. A tap on the icon passes the bean and its position to the
 * listener from setClickListener, if one is set.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdavia.hospital.core.entry.CbBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemCbBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class ColorBlindAdapter extends BaseRecyclerAdapter<CbBean> {
    /**
     * Read at click time, not at bind time, so a listener set after binding still receives taps.
     */
    private OnCbClickListener clickListener;
    /**
     * Fixed at construction and applied to both connectors of every row.
     */
    private boolean blackBackground;

    public ColorBlindAdapter(List<CbBean> data,boolean blackBackground, Context context) {
        super(data, context);
        this.blackBackground=blackBackground;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_cb;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        ItemCbBinding binding = DataBindingUtil.bind(holder.itemView);
        // Visibility is set in both branches because holders are recycled. With a single item,
        // both connectors end up hidden.
        if (position == 0) {
            binding.view1.setVisibility(View.INVISIBLE);
        } else {
            binding.view1.setVisibility(View.VISIBLE);
        }
        if (position == getItemCount() - 1) {
            binding.view2.setVisibility(View.INVISIBLE);
        } else {
            binding.view2.setVisibility(View.VISIBLE);
        }
        if (blackBackground) {
            binding.view1.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlack));
            binding.view2.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlack));
        }else{
            binding.view1.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            binding.view2.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }

        final CbBean bean = mDatas.get(position);
        boolean isRight = bean.isRight;
        boolean isTesting = bean.isTesting;
        boolean isTested = bean.isTested;
        // isTesting wins over isTested, so a bean with both flags set shows the red dot.
        if(isTesting){
            binding.icon.setImageResource(R.drawable.point_red);
        }else{
            if(isTested){
                if (isRight) {
                    binding.icon.setImageResource(R.drawable.correct);
                } else {
                    binding.icon.setImageResource(R.drawable.error);
                }
            }else{
                binding.icon.setImageResource(R.drawable.point_white);
            }
        }
        // The position is captured when bound, and each bind replaces the previous listener on the
        // icon.
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(bean, position);
                }
            }
        });
    }


    public interface OnCbClickListener {
        void onItemClick(CbBean bean, int index);
    }

    public void setClickListener(OnCbClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
