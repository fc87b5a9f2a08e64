/*
 * Shows one icon per FunctionBean by mapping its widgetId to a drawable through the shared
 * MenuRouter.menuIcons99 table. Ids with no entry fall back to the icon registered for
 * MenuRouter.currencyMenuId.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemSmallIconLayoutBinding;
import com.obdavia.hospital.doctor.utils.MenuRouter;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class FunctionIconAdapter extends BaseRecyclerAdapter<FunctionBean> {

    public FunctionIconAdapter(List<FunctionBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_small_icon_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {

        FunctionBean mq = mDatas.get(position);

        ItemSmallIconLayoutBinding binding = DataBindingUtil.bind(holder.itemView);

        binding.ivIcon.setImageResource(getIconResId(mq.widgetId));
    }

    /**
     * Returns the table entry for widgetId, or the entry for currencyMenuId when the id is not in
     * the table. The result is unboxed by setImageResource in bind, so the fallback entry must be
     * present in the table.
     */
    private Integer getIconResId(int widgetId) {
        Integer integer = MenuRouter.menuIcons99.get(widgetId);
        if (integer == null) {
            return MenuRouter.menuIcons99.get(MenuRouter.currencyMenuId);
        }

        return integer;
    }
}
