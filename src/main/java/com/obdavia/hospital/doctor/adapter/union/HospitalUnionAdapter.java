/*
 * Binds each HospitalUnionBean to a row through the layout's data-binding variable, and renders
 * the introduction text separately as HTML.
 */
package com.obdavia.hospital.doctor.adapter.union;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.HospitalUnionBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.HospitalUnionItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class HospitalUnionAdapter extends BaseRecyclerAdapter<HospitalUnionBean> {
    public HospitalUnionAdapter(List<HospitalUnionBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_hospital_union;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        HospitalUnionBean bean = mDatas.get(position);
        HospitalUnionItemBinding binding = DataBindingUtil.bind(holder.itemView);
        // Layout expressions take their fields from this variable; the introduction is set by hand
        // afterwards so it can be parsed as markup.
        binding.setHospitalUnion(bean);
        String introduction = TextUtils.isEmpty(bean.introduction) ? "" : bean.introduction;
        // Html.fromHtml turns markup tags in the text into styled spans; a null or empty
        // introduction becomes an empty string first.
        binding.tvIntroduction.setText(Html.fromHtml(introduction));
    }
}
