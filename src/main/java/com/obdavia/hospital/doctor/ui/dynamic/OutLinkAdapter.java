/*
 * Renders out-link items in a RecyclerView with the item_more_outlink layout and data binding,
 * loading each icon from the item's image URL. The address and level views are shown only when the
 * item has those texts.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.OutLinkBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemMoreOutlinkBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class OutLinkAdapter extends BaseRecyclerAdapter<OutLinkBean> {
    public OutLinkAdapter(List<OutLinkBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_more_outlink;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        OutLinkBean data = mDatas.get(position);
        // Binds the holder's view again on every reuse, then sets the whole bean as the layout
        // variable.
        ItemMoreOutlinkBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        itemBinding.setOutLink(data);
        // The same placeholder drawable is passed for both image arguments.
        ImageLoader.load2(mContext, data.image_url, R.drawable.img_placeholde, R.drawable.img_placeholde,
                          itemBinding.icon);

        // Both branches are needed because holders are recycled: a view hidden for one item must
        // be shown again for a later item that has an address.
        if (TextUtils.isEmpty(data.address)) {
            itemBinding.address.setVisibility(View.GONE);
        } else {
            itemBinding.address.setVisibility(View.VISIBLE);
        }

        // The same show or hide rule applies to level.
        if (TextUtils.isEmpty(data.level)) {
            itemBinding.level.setVisibility(View.GONE);
        } else {
            itemBinding.level.setVisibility(View.VISIBLE);
        }

    }

}
