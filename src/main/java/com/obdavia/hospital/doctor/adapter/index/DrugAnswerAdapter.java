/*
 * Shows each Answer as a speaker label followed by its content. The label depends on msg_type: "1"
 * shows the plain name with a colon, and any other value shows the name with a doctor suffix.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.Answer;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.DrugAnswerItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class DrugAnswerAdapter extends BaseRecyclerAdapter<Answer> {

    public DrugAnswerAdapter(List<Answer> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_drug_answer_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        Answer answer = mDatas.get(position);
        DrugAnswerItemBinding binding = DataBindingUtil.bind(holder.itemView);

        if ("1".equals(answer.msg_type)) {
            // An empty name gives an empty label rather than a lone colon.
            binding.tvName.setText(TextUtils.isEmpty(answer.trueName) ? "" : answer.trueName + ":");
        } else {
            // Every msg_type other than "1", null included, takes this branch.
            binding.tvName.setText(answer.trueName + "医生:");
        }

        // Null or empty content is shown as empty text.
        binding.tvAnswer.setText(TextUtils.isEmpty(answer.content) ? "" : answer.content);
    }
}
