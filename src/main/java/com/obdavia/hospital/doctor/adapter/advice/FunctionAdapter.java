/*
 * Lists menu modules, each with an icon, a name, an introduction and a button. The bean's isAdd
 * flag decides whether the button adds or removes the module. A tap reports the bean and its
 * position to FunctionAdapterListener, and the adapter changes no data itself.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemMoreDeskBinding;
import com.obdavia.hospital.doctor.utils.MenuRouter;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

/**
 * Description:更多功能项
 */

public class FunctionAdapter extends BaseRecyclerAdapter<FunctionBean> {

    private FunctionAdapterListener listener;

    public void setListener(FunctionAdapterListener listener) {
        this.listener = listener;
    }

    public interface FunctionAdapterListener {
        void onRemove(FunctionBean bean, int position);

        void onAdd(FunctionBean bean, int position);
    }

    public FunctionAdapter(List<FunctionBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_more_desk;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        ItemMoreDeskBinding binding = (ItemMoreDeskBinding) DataBindingUtil.bind(holder.itemView);
        final FunctionBean bean = mDatas.get(position);
        //是否是确定的模块
        final String isAdd = bean.isAdd;
        binding.icon.setImageResource(getIconResId(bean.menu_sequence));
        binding.title.setText(bean.menu_name);
        binding.description.setText(bean.introduce);
        // A value other than "0" or "1" sets no button text, so the text from the layout or an
        // earlier bind stays, and a tap then calls neither listener method.
        if (isAdd.equals("0")) {
            binding.option.setText("添加");
        } else if (isAdd.equals("1")) {
            binding.option.setText("移除");
        }
        binding.option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener has been called are ignored.
                if (listener == null) {
                    return;
                }
                if (isAdd.equals("1")) {
                    //当前是确定模块时,移除
                    listener.onRemove(bean, position);
                } else if (isAdd.equals("0")) {
                    //当前是可扩展模块时,添加
                    listener.onAdd(bean, position);
                }
            }
        });
    }
    /**
     * Description:根据模块id获取模块图标
     *
     * @param menuId 模块id
     * @return 图标资源
     */
    private Integer getIconResId(int menuId) {
        // A menu id missing from menuIcons88 gets the icon stored for MenuRouter.currencyMenuId.
        Integer res = MenuRouter.menuIcons88.get(menuId);
        //如果没有指定图标使用默认的
        if (res == null) {
            res = MenuRouter.menuIcons88.get(MenuRouter.currencyMenuId);
        }
        return res;
    }
}
