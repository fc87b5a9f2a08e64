/*
 * Shows cart lines, each with a name, an editable quantity, a line total and a check toggle.
 * Quantity and selection are written into the TcmCart objects in mDatas. Each change to either
 * posts a ResetEvent on the default EventBus, so a subscriber can recompute cart-wide figures. The
 * line total is medicinalCount times saleAmountPrice formatted to two decimals, and it is redrawn
 * on every path that changes the count.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obdavia.hospital.core.entry.TcmCart;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemTcmCartLayoutBinding;
import com.obdavia.hospital.doctor.eventbus.ResetEvent;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TcmCartAdapter extends BaseRecyclerAdapter<TcmCart> {

    /**
     * The pattern keeps at least one integer digit and exactly two decimals with no grouping. For
     * example, 3 × 4.5 = 13.5 shows "13.50" and 0.5 shows "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public TcmCartAdapter(List<TcmCart> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_tcm_cart_layout;
    }

    @Override
    public void bind(SimpleViewHolder simpleViewHolder, int i) {
        final ItemTcmCartLayoutBinding binding = (ItemTcmCartLayoutBinding) DataBindingUtil.bind(simpleViewHolder.itemView);
        final TcmCart tcmCart = mDatas.get(i);
        binding.nameText.setText(TextUtils.isEmpty(tcmCart.medicineName) ? "" : tcmCart.medicineName);
        // 复用的输入框上还挂着上一个条目的监听，先移除，避免改动旧条目的数量
        if (binding.countEdit.getTag() instanceof TextWatcher) {
            binding.countEdit.removeTextChangedListener((TextWatcher) binding.countEdit.getTag());
        }
        // Writing the count after the old watcher is removed keeps it from updating another item
        // or posting an event during bind.
        binding.countEdit.setText(tcmCart.medicinalCount + "");
        // For example, 2 × 6.3 gives "12.60元".
        binding.priceText.setText(priceFormat.format(tcmCart.medicinalCount * tcmCart.saleAmountPrice) + "元");

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is ignored. Otherwise the typed count is stored, the line total
                // is redrawn and an event is posted, so typing each digit triggers a recount.
                if (!TextUtils.isEmpty(editable.toString())) {
                    tcmCart.medicinalCount = Integer.parseInt(editable.toString());
                    binding.priceText.setText(priceFormat.format(tcmCart.medicinalCount * tcmCart.saleAmountPrice) + "元");
                    EventBus.getDefault().post(new ResetEvent());
                }
            }
        };
        binding.countEdit.addTextChangedListener(textWatcher);
        binding.countEdit.setTag(textWatcher);

        // The icon is set from isCheck on every bind because a recycled row may still show another
        // item's state. morel03 is shown when checked and morel01 when not.
        if (tcmCart.isCheck) {
            binding.checkButton.setImageResource(R.drawable.morel03);
        } else {
            binding.checkButton.setImageResource(R.drawable.morel01);
        }

        binding.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model flag and the icon flip together, then the event tells the subscriber
                // that the selection changed.
                if (tcmCart.isCheck) {
                    binding.checkButton.setImageResource(R.drawable.morel01);
                    tcmCart.isCheck = false;
                } else {
                    binding.checkButton.setImageResource(R.drawable.morel03);
                    tcmCart.isCheck = true;
                }
                EventBus.getDefault().post(new ResetEvent());
            }
        });

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tcmCart.medicinalCount = tcmCart.medicinalCount + 1;
                // This setText also runs the watcher, which stores the same count, redraws the
                // total and posts its own ResetEvent before the one below.
                binding.countEdit.setText(tcmCart.medicinalCount + "");
                binding.priceText.setText(priceFormat.format(tcmCart.medicinalCount * tcmCart.saleAmountPrice) + "元");
                EventBus.getDefault().post(new ResetEvent());
            }
        });

        binding.reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never goes below 1 through this button; at 1 nothing changes and no
                // event is posted.
                if (tcmCart.medicinalCount > 1) {
                    tcmCart.medicinalCount = tcmCart.medicinalCount - 1;
                    binding.countEdit.setText(tcmCart.medicinalCount + "");
                    binding.priceText.setText(priceFormat.format(tcmCart.medicinalCount * tcmCart.saleAmountPrice) + "元");
                    EventBus.getDefault().post(new ResetEvent());
                }
            }
        });
    }

}
