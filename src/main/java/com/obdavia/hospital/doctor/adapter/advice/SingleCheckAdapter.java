/*
 * Renders a list of OptionValue entries as radio buttons that act as one single-choice group. The
 * isCheck flag on each option holds the state. bind copies that flag onto the button. A checked
 * event rewrites the flags of the whole list, stores the chosen id in the Widget and refreshes
 * every row.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.widget.CompoundButton;

import com.obdavia.hospital.core.entry.OptionValue;
import com.obdavia.hospital.core.entry.Widget;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemSingleCheckBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class SingleCheckAdapter extends BaseRecyclerAdapter<OptionValue> {

    /**
     * Widget that receives the id of the chosen option; the caller passes it in and keeps the
     * reference, so the caller can read the choice.
     */
    private Widget widget;


    public SingleCheckAdapter(List<OptionValue> mDatas, Widget widget, Context mContext) {
        super(mDatas, mContext);
        this.widget = widget;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_single_check;
    }

    @Override
    public void bind(SimpleViewHolder holder, int viewType) {
        final OptionValue option = mDatas.get(viewType);
        final ItemSingleCheckBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        itemBinding.setOption(option);
        // The listener is removed before setChecked because a recycled view still carries the
        // listener of the option it showed before; otherwise restoring the state would fire that
        // old listener and change another option.
        itemBinding.radioButton.setOnCheckedChangeListener(null);

        if (option.isCheck) {
            itemBinding.radioButton.setChecked(true);
        } else {
            itemBinding.radioButton.setChecked(false);
        }

        itemBinding.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // single choice: clear every option, then mark this one and store it on the widget
                    for (OptionValue o : mDatas) {
                        o.isCheck = false;
                    }
                    option.isCheck = true;
                    widget.value = option.id;
                    // Rebinding every row unchecks the buttons of the other options, since their
                    // isCheck flags are now false.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
