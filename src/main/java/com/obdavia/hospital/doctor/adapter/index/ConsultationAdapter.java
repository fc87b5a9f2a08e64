/*
 * Lists consultations, each with an avatar, a name, the question text and a nested vertical list
 * of its answers shown through DrugAnswerAdapter. Taps on the reply icon reach the listener only
 * as a view and a row position. The listener set by setListener therefore has to look the
 * consultation up in its own list.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.Answer;
import com.obdavia.hospital.core.entry.Consultation;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemConsultationBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ConsultationAdapter extends BaseRecyclerAdapter<Consultation> {
    public ConsultationAdapter(List<Consultation> list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public int getLayoutResId(final int position) {
        return R.layout.item_consultation_layout;
    }

    private ConsultationClickListener listener;

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        Consultation consultation = mDatas.get(position);
        ItemConsultationBinding binding = (ItemConsultationBinding) DataBindingUtil.bind(holder.itemView);

        ImageLoader.load2(mContext, consultation.thumbnailIcon, R.drawable.head_portrait, R.drawable.head_portrait, binding.headImage);
        // Empty or null name and content show as blank text instead of null.
        binding.nameText.setText(TextUtils.isEmpty(consultation.trueName) ? "" : consultation.trueName);
        binding.contentText.setText(TextUtils.isEmpty(consultation.content) ? "" : consultation.content);

        // A fresh answer list and inner adapter are built on every bind, so a recycled row never
        // keeps the answers of the consultation it showed before.
        List<Answer> listAnswer = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DrugAnswerAdapter drugAnswerAdapter = new DrugAnswerAdapter(listAnswer, mContext);
        binding.recyclerView.setAdapter(drugAnswerAdapter);

        // Answers are copied into the list the inner adapter already holds, and then the adapter
        // is told to redraw; a null or empty answer list leaves the nested list empty.
        if (consultation.listAnswer != null && consultation.listAnswer.size() > 0) {
            listAnswer.addAll(consultation.listAnswer);
            drugAnswerAdapter.notifyDataSetChanged();
        }

        binding.replyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound.
                listener.onItemClick(v, position);
            }
        });
    }

    public void setListener(ConsultationClickListener listener) {
        this.listener = listener;
    }

    public interface ConsultationClickListener {
        void onItemClick(View v, int position);
    }
}
