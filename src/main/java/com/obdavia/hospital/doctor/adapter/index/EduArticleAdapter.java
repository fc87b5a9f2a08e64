/*
 * Binds EduArticle entries from the base adapter's mDatas into one item layout, filling title,
 * hospital, category and doctor text. Any field that is empty or null shows "未填写" (not filled in)
 * instead.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.EduArticle;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.PatientEduArticleItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class EduArticleAdapter extends BaseRecyclerAdapter<EduArticle> {

    public EduArticleAdapter(List<EduArticle> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // The same layout is used for every row, and viewType is ignored.
        return R.layout.item_patient_edu_article_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        EduArticle eduArticle = mDatas.get(position);

        PatientEduArticleItemBinding binding = DataBindingUtil.bind(holder.itemView);

        // TextUtils.isEmpty treats null and "" alike, so both fall back to the placeholder; for
        // example, a null title displays "未填写".
        binding.tvTitle.setText(TextUtils.isEmpty(eduArticle.title)?"未填写":eduArticle.title);
        binding.tvHospital.setText(TextUtils.isEmpty(eduArticle.hospitalName)?"未填写":eduArticle.hospitalName);
        binding.tvDepartment.setText(TextUtils.isEmpty(eduArticle.categoryName)?"未填写":eduArticle.categoryName);
        binding.tvDoctor.setText(TextUtils.isEmpty(eduArticle.doctorName)?"未填写":eduArticle.doctorName);
    }
}
