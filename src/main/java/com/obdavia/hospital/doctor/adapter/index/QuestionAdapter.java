/*
 * Labels each question Widget with a type name chosen from its inputType code.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.Widget;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.QuestionItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class QuestionAdapter extends BaseRecyclerAdapter<Widget> {
    public QuestionAdapter(List<Widget> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_question_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        Widget urquestion = mDatas.get(position);
        QuestionItemBinding binding = DataBindingUtil.bind(holder.itemView);

        // "12" is single choice, "13" multiple choice, "14" question-and-answer and "15" image
        // question. Any other code, including null, leaves tvLabel untouched, so it keeps the text
        // from the layout or from the row it last displayed.
        if("12".equals(urquestion.inputType)){
            binding.tvLabel.setText("单选题");
        } else if("13".equals(urquestion.inputType)) {
            binding.tvLabel.setText("多选题");
        } else if("14".equals(urquestion.inputType)) {
            binding.tvLabel.setText("问答题");
        } else if("15".equals(urquestion.inputType)) {
            binding.tvLabel.setText("图片题");
        }
    }
}
