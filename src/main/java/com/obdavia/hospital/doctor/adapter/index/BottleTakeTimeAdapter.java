/*
 * Binds each TakeTime row to a layout with a time label, a dosage edit box and a unit label, and
 * writes the user's edits straight back into the list item. Tapping the time opens a time picker
 * whose choice goes into actionTime and onto the label. Typing in the dosage box updates dosage.
 * Tapping the unit opens a list dialog over a fixed two-entry unit list and stores the pick in
 * unitName. The dosage watcher is parked in the edit box's tag so that a later bind of the same
 * view can detach it before new text is set.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obdavia.hospital.core.entry.TakeTime;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemTakeTimeLayout2Binding;
import com.obdavia.hospital.doctor.widget.SingleTimePickerDialog;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BottleTakeTimeAdapter extends BaseRecyclerAdapter<TakeTime> {

    /**
     * Choices for the unit dialog, filled once in the constructor; the dialog reports a tapped
     * index that is looked up in this same list, so the order here decides which unit each row of
     * the dialog stands for.
     */
    private List<String> unitNames;

    public BottleTakeTimeAdapter(List<TakeTime> datas, Context context) {
        super(datas, context);

        unitNames = new ArrayList<>();
        unitNames.add("瓶");
        unitNames.add("毫升");
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_take_time_layout2;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final ItemTakeTimeLayout2Binding binding = DataBindingUtil.bind(holder.itemView);

        binding.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SingleTimePickerDialog(mContext).setListener(new SingleTimePickerDialog.SingleTimeListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        // Uses the position captured when this row was bound, not one looked up at
                        // click time.
                        TakeTime takeTime = mDatas.get(position);
                        takeTime.actionTime = time;
                        binding.timeText.setText(time);
                    }
                });
            }
        });

        // The watcher left by an earlier bind has to be removed before the setText calls below;
        // otherwise setting this row's dosage would fire that watcher and write the text into the
        // item it was first bound to.
        if (binding.takeCount.getTag() instanceof TextWatcher) {
            binding.takeCount.removeTextChangedListener((TextWatcher) binding.takeCount.getTag());
        }

        binding.timeText.setText(mDatas.get(position).actionTime);
        // Set while no watcher is attached, so filling the box from the model does not echo back
        // into the model.
        binding.takeCount.setText(mDatas.get(position).dosage);
        binding.unitText.setText(mDatas.get(position).unitName);

        TextWatcher takeCountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TakeTime takeTime = mDatas.get(position);
                takeTime.dosage = s.toString();
            }
        };

        binding.takeCount.addTextChangedListener(takeCountWatcher);
        // Kept in the tag so the next bind of this view can find and remove exactly this watcher.
        binding.takeCount.setTag(takeCountWatcher);

        binding.unitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleListDialog dialog = new SimpleListDialog(mContext) {
                    @Override
                    public List<String> getListDatas() {
                        return unitNames;
                    }
                };
                dialog.setTitle("选择单位");
                dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // which is an index into unitNames, so 0 picks the first entry and 1 the
                        // second.
                        String unit = unitNames.get(which);
                        TakeTime takeTime = mDatas.get(position);
                        takeTime.unitName = unit;
                        binding.unitText.setText(unit);
                    }
                });
                dialog.show();
            }
        });
    }
}
