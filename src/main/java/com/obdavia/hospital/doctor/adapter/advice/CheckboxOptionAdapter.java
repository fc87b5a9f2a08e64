/*
 * Lists the options of a multi-select Widget as check boxes and keeps widget.value equal to the
 * comma-joined ids of the checked options. The adapter holds its own selected list, which each
 * box's change listener fills and empties. After every change it rewrites widget.value from that
 * whole list.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.widget.CompoundButton;

import com.obdavia.hospital.core.entry.OptionValue;
import com.obdavia.hospital.core.entry.Widget;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemMutiCheckBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:多选控件选项适配器
 */
public class CheckboxOptionAdapter extends BaseRecyclerAdapter<OptionValue> {

    private Widget widget;
    /**
     * Options in the order they were checked; it starts empty on construction and is not filled
     * from any earlier widget.value.
     */
    private List<OptionValue> selected;

    public CheckboxOptionAdapter(List<OptionValue> list, Widget widget, Context context) {
        super(list, context);
        this.widget = widget;
        this.selected = new ArrayList<>();
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_muti_check;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        final OptionValue option = mDatas.get(position);
        ItemMutiCheckBinding binding = (ItemMutiCheckBinding) DataBindingUtil.bind(holder.itemView);
        binding.setOptionValue(option);

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The contains checks keep each option in the list at most once, as judged by
                // OptionValue's equals, so a repeated checked event adds no duplicate id.
                if (isChecked) {
                    if (!selected.contains(option)) {
                        selected.add(option);
                    }
                }
                if (!isChecked) {
                    if (selected.contains(option)) {
                        selected.remove(option);
                    }
                }
                // Recomputed from the whole list on every change, so unchecking the last checked
                // box sets the value to an empty string.
                widget.value = joinIds(selected);
            }
        });
    }

    /**
     * Description: 拼接结果集的id为字符串
     * @param selected 选中的集合
     * @return 用逗号拼接的字符串
     */
    private String joinIds(List<OptionValue> selected) {
        // For selected ids 3, 7 and 9 the loop builds "3,7,9": every id but the last is followed
        // by a comma.
        String id = "";
        for (int i = 0; i < selected.size(); i++) {
            if (i == selected.size() - 1) {
                id += selected.get(i).id;
            } else {
                id += (selected.get(i).id + ",");
            }
        }
        return id;
    }
}
