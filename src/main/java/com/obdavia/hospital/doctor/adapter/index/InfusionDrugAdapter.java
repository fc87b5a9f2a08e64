/*
 * Binds editable InfusionDrug rows, each with an image slot, a drug-name edit box and a delete
 * button. Taps on the image are passed to the listener registered through setListener, together
 * with the row position. Name edits are written into the row's InfusionDrug. Delete removes the
 * item from the shared list and redraws every row. The name watcher is kept in the edit box's tag
 * so that a later bind can remove it before the new row's text is set.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obdavia.hospital.core.entry.InfusionDrug;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemAddDrugLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class InfusionDrugAdapter extends BaseRecyclerAdapter<InfusionDrug> {

    public InfusionDrugAdapter(List<InfusionDrug> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_add_drug_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        ItemAddDrugLayoutBinding binding = DataBindingUtil.bind(holder.itemView);

        final InfusionDrug drug = mDatas.get(position);

        // The listener field is read when the click happens, so setListener must have been called
        // before any tap on the image.
        binding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

        // Detaching the earlier watcher first stops the setText calls below from writing this
        // row's name into another item.
        if (binding.drugNameEdit.getTag() instanceof TextWatcher) {
            binding.drugNameEdit.removeTextChangedListener((TextWatcher) binding.drugNameEdit.getTag());
        }

        // Rows without an image path show the upload placeholder drawable.
        if (!TextUtils.isEmpty(drug.path)) {
            ImageLoader.loadDefault(mContext, drug.path, binding.addImage);
        } else {
            binding.addImage.setImageResource(R.drawable.img_upload02);
        }

        if (!TextUtils.isEmpty(drug.drugName)) {
            binding.drugNameEdit.setText(drug.drugName);
        } else {
            binding.drugNameEdit.setText("");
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

                // Empty text is ignored, so clearing the box leaves the previous name in the item.
                if (!TextUtils.isEmpty(s.toString())) {
                    drug.drugName = s.toString();
                }
            }
        };

        binding.drugNameEdit.addTextChangedListener(nameWatcher);
        binding.drugNameEdit.setTag(nameWatcher);

        binding.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time; the full refresh then rebinds the
                // visible rows, so their captured positions match the shortened list again.
                mDatas.remove(position);
                InfusionDrugAdapter.this.notifyDataSetChanged();
            }
        });

        binding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

    }

    /**
     * Receives image taps with the view and its row position; it has no default value.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that owns the list to handle image taps for a row.
     */
    public interface OnItemClickListener {

        void onItemClick(View v, int position);
    }

}
