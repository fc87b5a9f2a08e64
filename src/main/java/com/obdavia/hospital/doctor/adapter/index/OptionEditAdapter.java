/*
 * Edits a list of OptionValue entries in place: each row's text field writes back into its
 * option's name as the user types, and a delete icon removes the entry. Each bind also renumbers
 * the option's id from its position. One TextWatcher per row view is kept in the EditText's tag so
 * that the next bind can detach it.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obdavia.hospital.core.entry.OptionValue;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemCheckboxBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class OptionEditAdapter extends BaseRecyclerAdapter<OptionValue> {
    public OptionEditAdapter(List<OptionValue> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_checkbox;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final OptionValue option = mDatas.get(position);
        ItemCheckboxBinding binding = DataBindingUtil.bind(holder.itemView);
        // Drop the watcher left from a previous bind of this recycled view
        if (binding.editText.getTag() instanceof TextWatcher)
            binding.editText.removeTextChangedListener((TextWatcher) binding.editText.getTag());
        // The text is set after the old watcher is removed and before the new one is added, so
        // filling the field neither writes into the previously bound option nor echoes back into
        // this one.
        binding.editText.setText(TextUtils.isEmpty(option.name) ? "" : option.name);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes straight into the list element, so the list holds the edits with no
                // separate save step.
                option.name = editable.toString();
            }
        };
        binding.editText.addTextChangedListener(textWatcher);
        // Storing the watcher in the tag is what lets the instanceof check above find and remove
        // it on the next bind.
        binding.editText.setTag(textWatcher);
        // Ids are 1-based positions kept as strings and recomputed on each bind; after the first
        // of three options is deleted, rebinding gives the remaining two the ids "1" and "2".
        option.id = (position + 1) + "";
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured at bind time, then refreshes all rows so
                // positions and ids are drawn again.
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
