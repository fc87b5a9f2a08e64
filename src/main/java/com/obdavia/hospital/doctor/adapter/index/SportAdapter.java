/*
 * Binds editable Sport rows, each with a name box, a time box and a delete button, and writes
 * every edit back into the Sport at that position. Both watchers are stored in their views' tags
 * so that a later bind removes them before it sets the row's text; otherwise the fills would be
 * written into the previously bound item. Delete removes the item from the shared list and
 * refreshes all rows.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obdavia.hospital.core.entry.Sport;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemSportLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class SportAdapter extends BaseRecyclerAdapter<Sport> {

    public SportAdapter(List<Sport> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_sport_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {

        ItemSportLayoutBinding binding = DataBindingUtil.bind(holder.itemView);

        final Sport sport = mDatas.get(position);

        // Both old watchers must be gone before either setText below runs.
        if (binding.etNames.getTag() instanceof TextWatcher) {
            binding.etNames.removeTextChangedListener((TextWatcher) binding.etNames.getTag());
        }

        if (binding.etTime.getTag() instanceof TextWatcher) {
            binding.etTime.removeTextChangedListener((TextWatcher) binding.etTime.getTag());
        }

        // A null or empty value clears the box, so text left over from an earlier bind does not
        // linger.
        if (!TextUtils.isEmpty(sport.name)) {
            binding.etNames.setText(sport.name);
        } else {
            binding.etNames.setText("");
        }

        if (!TextUtils.isEmpty(sport.time)) {
            binding.etTime.setText(sport.time);
        } else {
            binding.etTime.setText("");
        }

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty input is stored trimmed, so "  run " is stored as "run" while the box
                // still shows the spaces. Input made only of spaces is non-empty, so it also trims
                // down to "".
                if (!TextUtils.isEmpty(s.toString())) {
                    Sport sport = mDatas.get(position);
                    sport.name = s.toString().trim();
                } else {
                    Sport sport = mDatas.get(position);
                    sport.name = "";
                }
            }
        };

        // Follows the same trimming and empty rules as the name watcher, but writes to time.
        TextWatcher timeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    Sport sport = mDatas.get(position);
                    sport.time = s.toString().trim();
                } else {
                    Sport sport = mDatas.get(position);
                    sport.time = "";
                }
            }
        };

        binding.etNames.addTextChangedListener(nameWatcher);
        binding.etTime.addTextChangedListener(timeWatcher);
        // Stored in the tags so the next bind of these views can find and detach exactly these
        // watchers.
        binding.etNames.setTag(nameWatcher);
        binding.etTime.setTag(timeWatcher);

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the bound position; the full refresh rebinds the remaining rows with
                // their new positions.
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
