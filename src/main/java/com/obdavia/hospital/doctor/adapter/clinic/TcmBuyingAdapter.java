/*
 * Shows herbal medicine (Tcm) items that the user can order in quantities. Each row shows details,
 * a highlighted price and a count editor. The count lives in tcm.count, and the plus and minus
 * buttons and typed text all write to it. The order button passes the item and its position to
 * TcmSelectListener. A TextWatcher kept in the EditText's tag is swapped on every bind, so edits
 * always reach the entry the row currently shows.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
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
import com.obdavia.hospital.doctor.databinding.ItemTcmbuyingLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class TcmBuyingAdapter extends BaseRecyclerAdapter<Tcm> {

    /**
     * The order button calls this listener without a null check, so setListener must be called
     * before the button can be tapped.
     */
    public TcmSelectListener listener;

    public TcmBuyingAdapter(List<Tcm> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_tcmbuying_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        final Tcm tcm = mDatas.get(position);
        final ItemTcmbuyingLayoutBinding binding = (ItemTcmbuyingLayoutBinding) android.databinding.DataBindingUtil.bind(holder.itemView);

        binding.nameText.setText(TextUtils.isEmpty(tcm.medicineName)?"":tcm.medicineName);
        binding.smText.setText("包装:"+tcm.specificationModel+"/小包");
        binding.csText.setText("切片:"+tcm.cuttingSpecification);
        binding.placeText.setText("产地:"+tcm.place);

        // The price is coloured by character range. The prefix "单价:" is 3 characters, and the span
        // runs from 3 to the length of the prefix plus the price. For a salePrice of 12.5, the
        // full text is "单价:12.5元/小包" and the span covers indices 3 to 7, which is "12.5". The
        // second SpannableString is built only to measure that length.
        SpannableString salePrice = new SpannableString("单价:"+tcm.salePrice+"元/小包");
        String sub = "单价:"+tcm.salePrice;
        SpannableString reSub = new SpannableString(sub);
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#FF8400"));
        salePrice.setSpan(color,3,reSub.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.priceText.setText(salePrice);

        binding.saleAmountText.setText("1大袋("+tcm.saleAmount+"小包)起订");

        // drop the watcher left by a previous bind of this recycled view
        if (binding.countEdit.getTag() instanceof TextWatcher) {
            binding.countEdit.removeTextChangedListener((TextWatcher) binding.countEdit.getTag());
        }

        // The text is set after the old watcher is removed and before the new one is added, so
        // filling the field here does not write into any entry's count.
        binding.countEdit.setText(tcm.count+"");

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typed text is parsed back into tcm.count. An empty field leaves the count at its
            // last value, which is why the order button checks the text again.
            @Override
            public void afterTextChanged(Editable s) {
                String sr = s.toString();
                if(!TextUtils.isEmpty(sr)){
                    tcm.count = Integer.parseInt(sr);
                }
            }
        };
        binding.countEdit.addTextChangedListener(textWatcher);
        // The watcher is stored in the tag so the next bind of this recycled view can find and
        // remove it.
        binding.countEdit.setTag(textWatcher);

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text here also fires the watcher, which parses the same value back
                // into tcm.count.
                tcm.count++;
                binding.countEdit.setText(tcm.count+"");
            }
        });

        binding.reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button does nothing when the count is 1 or less, so it never reduces
                // the quantity below 1.
                if(tcm.count>1){
                    tcm.count--;
                    binding.countEdit.setText(tcm.count+"");
                }
            }
        });

        binding.addOrderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tm = binding.countEdit.getText().toString();
                // An empty or "0" field is reset to 1 before the item is reported, so the listener
                // is not handed a zero-quantity order from these two inputs.
                if(TextUtils.isEmpty(tm) || "0".equals(tm)){
                    tcm.count = 1;
                    binding.countEdit.setText(tcm.count+"");
                }
                listener.onTcmSelected(tcm,position);
            }
        });
    }

    public void setListener(TcmSelectListener listener) {
        this.listener = listener;
    }

    public interface TcmSelectListener{
        void onTcmSelected(Tcm tcm,int position);
    }
}
