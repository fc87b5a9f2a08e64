/*
 * Lays out function icons in a grid where each cell takes a fixed fraction of the screen width,
 * and hands each cell's badge the repository, RxHelper and cache given to the constructor. The
 * cell width is computed once in the constructor from spanCount. A later setSpanCount changes only
 * the badge sizes derived in bind, not that width. Icons come from MenuRouter.menuIcons99, keyed
 * by widgetId.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.IconLayoutBinding;
import com.obdavia.hospital.doctor.utils.MenuRouter;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import java.util.List;

public class IconGridAdapter extends BaseRecyclerAdapter<FunctionBean> {
    private int spanCount;
    private int itemWidth;
    private SerializableCache eventHandler;
    private HospitalRepository actionHandler;
    private RxHelper rxHelper;

    public IconGridAdapter(List<FunctionBean> list, int spanCount, Context context, HospitalRepository actionHandler, RxHelper rxHelper, SerializableCache eventHandler) {
        super(list, context);
        this.spanCount = spanCount;
        // Integer division, so spanCount must be non-zero; for example, a 1080 px wide screen with
        // 4 spans gives 270 px per cell.
        itemWidth = context.getResources().getDisplayMetrics().widthPixels / spanCount;
        this.eventHandler = eventHandler;
        this.actionHandler = actionHandler;
        this.rxHelper = rxHelper;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_icon_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        IconLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        FunctionBean bean = mDatas.get(position);
        String widgetName = bean.widgetName;
        binding.tvTitle.setText(widgetName);
        // The cast assumes the root was laid out by a RecyclerView; writing the width into its
        // existing params forces every cell to the computed width whatever the layout file says.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.root.getLayoutParams();
        layoutParams.width = itemWidth;
        binding.root.setLayoutParams(layoutParams);
        binding.ivIcon.setImageResource(getIconRes(bean.widgetId));
        // Both extra sizes are derived from the cell width by integer division: with itemWidth 270
        // and spanCount 4 they are 270/8 = 33 and 270/4 = 67.
        binding.badgeLayout.setBadgeData(actionHandler, rxHelper, eventHandler, false, itemWidth, itemWidth / (spanCount * 2), itemWidth / spanCount, bean);
    }


    // Falls back to the generic menu icon when the widget has no icon of its own
    private Integer getIconRes(int widgetId) {
        // A null result from the map means the widget id has no dedicated icon entry.
        Integer integer = MenuRouter.menuIcons99.get(widgetId);
        return integer == null ? MenuRouter.menuIcons99.get(MenuRouter.currencyMenuId) : integer;
    }
}
