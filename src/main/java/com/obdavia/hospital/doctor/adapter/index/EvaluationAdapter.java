/*
 * Lists patient evaluations of a doctor. Each Evalutaion is bound to its row, and its mobile
 * number, creation timestamp and star level are formatted for display.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.Evalutaion;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.EvalutaionItemLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.DateUtils;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

/**
 * 评价
 */

public class EvaluationAdapter extends BaseRecyclerAdapter<Evalutaion> {
    public EvaluationAdapter(List<Evalutaion> list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.evalutaion_item_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        EvalutaionItemLayoutBinding binding = (EvalutaionItemLayoutBinding) DataBindingUtil.bind(holder.itemView);
        Evalutaion evaluation = mDatas.get(position);

        binding.setEvaluation(evaluation);
        binding.phoneText.setText(AppUtils.formatMobile(evaluation.mobile));
        // An empty creation time shows blank; otherwise DateUtils formats the timestamp string.
        binding.dateText.setText(TextUtils.isEmpty(evaluation.creatTime)?"":DateUtils.formatTimestamp(evaluation.creatTime));
        // The same parsed star level sets both the number of stars and the number selected, so a
        // level of 4 draws four stars, all of them selected.
        binding.ratingBar.setCountNum(ParseUtils.parseInt(evaluation.doctorStarLevel));
        binding.ratingBar.setCountSelected(ParseUtils.parseInt(evaluation.doctorStarLevel));
    }
}
