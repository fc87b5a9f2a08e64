/*
 * Binds editable option rows, each with a text box and a delete button, keeping OptionValue.name
 * in step with the box. On every bind it renumbers the option's id from its row position. Delete
 * removes the option from the shared list and refreshes all rows. The text watcher is stored in
 * the view's tag so a later bind can detach it first.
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
import com.obdavia.hospital.doctor.databinding.ItemRadioBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class OptionAdapter extends BaseRecyclerAdapter<OptionValue> {

    public OptionAdapter(List<OptionValue> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_radio;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final OptionValue option = mDatas.get(position);

        ItemRadioBinding binding = DataBindingUtil.bind(holder.itemView);

        // Must come before the setText below, or filling this row would fire the old watcher and
        // overwrite the name of the option it was bound to.
        if (binding.editText.getTag() instanceof TextWatcher) {
            binding.editText.removeTextChangedListener((TextWatcher) binding.editText.getTag());
        }

        binding.editText.setText(TextUtils.isEmpty(option.name) ? "" : option.name);

        TextWatcher optionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text as typed, empty strings included.
                option.name = s.toString();
            }
        };

        binding.editText.addTextChangedListener(optionWatcher);
        binding.editText.setTag(optionWatcher);

        // The id is the 1-based row position as a string; for example, the third row gets "3".
        // After a delete, the full refresh rebinds rows, so the ids of the shown options become
        // consecutive again.
        option.id = (position + 1) + "";

        binding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position indexes the list as it was at bind time.
                mDatas.remove(position);
                OptionAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
