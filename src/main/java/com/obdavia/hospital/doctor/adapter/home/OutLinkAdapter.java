/*
 * Lays out OutLinkBean images at a fixed height, with margins only on the sides that face a
 * neighbour. Each image is loaded through ImageLoader with a placeholder.
 */
package com.obdavia.hospital.doctor.adapter.home;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.widget.LinearLayout;

import com.obdavia.hospital.core.entry.OutLinkBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.OutlinkItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class OutLinkAdapter extends BaseRecyclerAdapter<OutLinkBean> {

    /**
     * Pixel height applied to every image view; the caller sets it once.
     */
    private int itemHeight;

    private Resources resources;

    public OutLinkAdapter(List<OutLinkBean> mDatas, Context mContext, int itemHeight) {
        super(mDatas, mContext);
        this.itemHeight = itemHeight;
        // Resources are read once here because bind needs the space dimension for most rows.
        resources = this.mContext.getResources();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_outlink;
    }

    @Override
    public void bind(SimpleViewHolder holder, int viewType) {
        OutlinkItemBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        OutLinkBean outLink = mDatas.get(viewType);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBinding.ivIcon.getLayoutParams();
        layoutParams.height = itemHeight;
        // Margins are reset to zero first because the layout params belong to a recycled view and
        // may still hold the margins of another position.
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        int num = getItemCount();
        // viewType acts as the position. With three items, the first gets only a right margin, the
        // last only a left margin and the middle one both, so each gap is two space widths. A
        // single item keeps no margins.
        if (num > 1) {
            if (viewType == 0) {
                layoutParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.space);
            } else if (viewType == num - 1) {
                layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.space);
            } else {
                layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.space);
                layoutParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.space);
            }
        }

        itemBinding.ivIcon.setLayoutParams(layoutParams);
        ImageLoader.load2(mContext, outLink.image_url, R.drawable.img_placeholde, R.drawable.img_placeholde, itemBinding.ivIcon);
    }


}
