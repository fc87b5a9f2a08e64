/*
 * Shows a text row with a checkbox for each string and records ticked rows in a set of positions
 * shared by bind and getSelectedItems. bind restores each recycled row's box from that set before
 * attaching a listener that adds or removes the row's position as the box changes.
 * getSelectedItems then walks the data in order and picks the strings whose positions are in the
 * set.
 */
package com.obdavia.hospital.uicore.image;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.widget.CompoundButton;

import com.obdavia.hospital.uicore.R;
import com.obdavia.hospital.uicore.databinding.ItemMultiChoiceBinding;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One checkbox per text item. The ticked items are kept by position.
 */
public class MultiChoiceAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Holds positions, not strings, so two equal strings are tracked separately.
     */
    private Set<Integer> selected = new HashSet<>();

    public MultiChoiceAdapter(List<String> items, Context context) {
        super(items, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_muti_choice_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        ItemMultiChoiceBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.textView.setText(mDatas.get(position));
        // The listener is dropped first so that restoring a recycled row's state reports nothing.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(selected.contains(position));
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    selected.add(position);
                } else {
                    // position is boxed to an Integer, so this removes that value from the set.
                    selected.remove(position);
                }
            }
        });
    }

    /**
     * The ticked items in list order.
     */
    public List<String> getSelectedItems() {
        // Walking mDatas rather than the set gives list order, since HashSet iteration has no
        // order, and positions past the list size are never read.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (selected.contains(i)) {
                items.add(mDatas.get(i));
            }
        }
        return items;
    }
}
