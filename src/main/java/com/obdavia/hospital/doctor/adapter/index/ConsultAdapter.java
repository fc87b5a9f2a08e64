/*
 * Shows consult rows. Each row binds a Consult to the item layout, loads its avatar with a default
 * portrait, and fills the gender and age text. Presses of the row's end-consult button go to the
 * listener set through setListener. That listener must be set before any button can be pressed,
 * because the click handler calls it directly.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.Consult;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemConsultBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.DateUtils;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class ConsultAdapter extends BaseRecyclerAdapter<Consult> {
    /**
     * Receives the Consult of the row whose end-consult button was pressed; each setListener call
     * replaces it.
     */
    private ConsultClickListener listener;

    public void setListener(ConsultClickListener listener) {
        this.listener = listener;
    }

    public ConsultAdapter(List<Consult> consults, Context mContext) {
        super(consults, mContext);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_consult_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        ItemConsultBinding binding = (ItemConsultBinding) DataBindingUtil.bind(holder.itemView);
        final Consult consult = mDatas.get(position);
        binding.setConsult(consult);
        ImageLoader.load2(mContext, consult.thumbnailIcon, R.drawable.head_portrait, R.drawable.head_portrait, binding.avatar);
        // Only the gender code "1" shows 男; any other value, null included, shows 女.
        if ("1".equals(consult.gender))
            binding.sexText.setText("男");
        else
            binding.sexText.setText("女");
        // The Consult is captured at bind time, so the listener gets the item this row showed when
        // it was bound.
        binding.endConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConsultClick(consult);
            }
        });
        // An empty or null birthday shows the not-filled label; otherwise DateUtils computes the
        // age from the birthday string.
        binding.ageText.setText(TextUtils.isEmpty(consult.birthday)?"年龄：未填写":"年龄：" + DateUtils.getAge(consult.birthday));
    }

    public interface ConsultClickListener {
        void onConsultClick(Consult item);
    }
}
