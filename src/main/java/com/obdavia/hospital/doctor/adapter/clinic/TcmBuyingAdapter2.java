/*
 * Lists herbal medicine products for purchase. Each row shows the name, the spec, a wholesale
 * price and a suggested retail price with only the number highlighted, a minimum-order note, and a
 * count the user can type or step. The count lives in the Tcm object itself (tcm.count), so it
 * survives row recycling and is what the host sees when onOrderClick fires. The add-to-order
 * handler calls the listener directly, so setListener must be called before that text can be
 * tapped.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.obdavia.hospital.core.entry.Tcm;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemUdtcmbuyingLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

/**
 * 中药选购列表的item，可调整数量并加入订单
 */

public class TcmBuyingAdapter2 extends BaseRecyclerAdapter<Tcm> {


    /**
     * The host implements this to receive the product and its bind-time adapter position when the
     * add-to-order text is tapped.
     */
    public interface OnOrderClickListener {
        void onOrderClick(Tcm tcm, int position);
    }

    /**
     * This field is also assigned by setListener. The click handler reads it at click time, so the
     * listener can be set after rows are bound.
     */
    public OnOrderClickListener listener;

    public TcmBuyingAdapter2(List<Tcm> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_udtcmbuying_layout;
    }

    @Override
    public void bind(SimpleViewHolder simpleViewHolder, final int position) {
        final Tcm tcm = mDatas.get(position);
        final ItemUdtcmbuyingLayoutBinding binding = (ItemUdtcmbuyingLayoutBinding) DataBindingUtil.bind(simpleViewHolder.itemView);
        binding.nameText.setText(TextUtils.isEmpty(tcm.medicineName) ? "" : tcm.medicineName);
        // The spec line shows specificationModel grams, followed by the equivalent weight
        // equalSubstance in grams.
        binding.specText.setText("规格:" + tcm.specificationModel + "克 (等同切片" + tcm.equalSubstance + "克)");
        SpannableString spanTradePrice = new SpannableString("批发价:" + tcm.salePrice + "元/小袋");
        SpannableString textTradePrice = new SpannableString("批发价:" + tcm.salePrice);
        // The span starts at 4, the length of the "批发价:" prefix, and ends at the length of the
        // prefix plus the price, taken from textTradePrice. Only the number is colored, not the
        // "元/小袋" suffix. For example, salePrice 12.5 gives "批发价:12.5" of length 8, so characters 4
        // to 8, "12.5", turn orange.
        spanTradePrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), 4
                , textTradePrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        binding.tradePriceText.setText(spanTradePrice);
        SpannableString spanRetailPrice = new SpannableString("建议零售价:" + tcm.advicePrice + "元/小袋");
        SpannableString textRetailPrice = new SpannableString("建议零售价:" + tcm.advicePrice);
        // This is the same scheme with the six-character prefix "建议零售价:", so only advicePrice is
        // colored.
        spanRetailPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8400")), 6
                , textRetailPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.retailPriceText.setText(spanRetailPrice);
        // The minimum order is shown as one large bag holding saleAmount small packs.
        binding.saleAmountText.setText("1大袋(" + tcm.saleAmount + "小包)起订");
        // 复用的输入框上还挂着上一个条目的监听，先移除，避免改动旧条目的数量
        if (binding.countEdit.getTag() instanceof TextWatcher) {
            binding.countEdit.removeTextChangedListener((TextWatcher) binding.countEdit.getTag());
        }
        // The text is written after the old watcher is removed and before the new one is added, so
        // showing this row's count fires no watcher.
        binding.countEdit.setText(tcm.count + "");

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped, so clearing the field keeps the previous count. Any other
                // text replaces tcm.count with the parsed number.
                if (!TextUtils.isEmpty(editable.toString())) {
                    tcm.count = Integer.parseInt(editable.toString());
                }
            }
        };
        binding.countEdit.addTextChangedListener(textWatcher);
        // The tag keeps the watcher so the next bind of this recycled view can find and remove it.
        binding.countEdit.setTag(textWatcher);
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText here also runs the watcher above, which parses the same value back into
                // tcm.count.
                tcm.count++;
                binding.countEdit.setText(tcm.count + "");
            }
        });

        binding.reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button never takes the count below 1; at 1 a tap does nothing.
                if (tcm.count > 1) {
                    tcm.count--;
                    binding.countEdit.setText(tcm.count + "");
                }

            }
        });

        binding.addOrderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String countStr = binding.countEdit.getText().toString();
                // An empty field or exactly "0" is reset to 1 in both the model and the field
                // before the listener runs. For example, typing 0 sets tcm.count to 0 through the
                // watcher, then a tap here sends count 1.
                if (TextUtils.isEmpty(countStr) || "0".equals(countStr)) {
                    tcm.count = 1;
                    binding.countEdit.setText(tcm.count + "");
                }
                // position is the value captured when the row was bound.
                listener.onOrderClick(tcm, position);
            }
        });
    }

    public void setListener(OnOrderClickListener listener) {
        this.listener = listener;
    }
}
