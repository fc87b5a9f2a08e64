/*
 * Renders each Introduce entry as a titled block, with more_title going into the title widget and
 * more_info into the body text.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.Introduce;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.IntroduceLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class IntroduceAdapter extends BaseRecyclerAdapter<Introduce> {

    public IntroduceAdapter(List<Introduce> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_introduce_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        IntroduceLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        final Introduce introduce = mDatas.get(position);
        binding.zlTitle.setTitle(introduce.more_title);
        // A null or empty more_info is shown as an empty string, so a recycled row's previous text
        // is always overwritten.
        binding.tvContent.setText(TextUtils.isEmpty(introduce.more_info)?"":introduce.more_info);
    }
}
