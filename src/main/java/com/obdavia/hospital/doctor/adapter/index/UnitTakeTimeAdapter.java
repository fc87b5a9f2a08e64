/*
 * Binds each TakeTime row to a layout with a time label, a dosage box and a unit label, writing
 * edits back into the item at that row. The time label opens a time picker and stores the chosen
 * time in actionTime. The dosage box updates dosage as the user types. The unit label opens a list
 * dialog over nine fixed units and stores the chosen one in unitName. The dosage watcher is kept
 * in the view's tag so the next bind of the same view can remove it before new text is set.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obdavia.hospital.core.entry.TakeTime;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemTakeTimeLayoutBinding;
import com.obdavia.hospital.doctor.widget.SingleTimePickerDialog;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UnitTakeTimeAdapter extends BaseRecyclerAdapter<TakeTime> {

    /**
     * The dialog's choices, built once in the constructor; the tapped index is looked up in this
     * same list, so the order of the entries decides what each dialog row selects.
     */
    private List<String> unitNames;

    public UnitTakeTimeAdapter(List<TakeTime> datas, Context context) {
        super(datas, context);

        unitNames = new ArrayList<>();
        unitNames.add("片");
        unitNames.add("粒");
        unitNames.add("包");
        unitNames.add("颗");
        unitNames.add("支");
        unitNames.add("克");
        unitNames.add("毫克");
        unitNames.add("微克");
        unitNames.add("毫升");
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_take_time_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {

        final ItemTakeTimeLayoutBinding binding = DataBindingUtil.bind(holder.itemView);

        binding.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SingleTimePickerDialog(mContext).setListener(new SingleTimePickerDialog.SingleTimeListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        // Writes to the item at the position captured when the row was bound.
                        TakeTime takeTime = mDatas.get(position);
                        takeTime.actionTime = time;
                        binding.timeText.setText(time);
                    }
                });
            }
        });

        // Removing the earlier watcher before setText keeps this row's dosage from being written
        // into the item the view showed before.
        if (binding.takeCount.getTag() instanceof TextWatcher) {
            binding.takeCount.removeTextChangedListener((TextWatcher) binding.takeCount.getTag());
        }

        binding.timeText.setText(mDatas.get(position).actionTime);
        // Filled while no watcher is attached, so setting the model value does not write it back
        // again.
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
        // The tag lets the next bind locate and remove this watcher.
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
                        // which is an index into unitNames; for example, 0 picks the first unit
                        // and 8 the last.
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
