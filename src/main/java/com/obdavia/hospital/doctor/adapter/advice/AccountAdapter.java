/*
 * Shows a list of ServerAccount entries, one row per entry, each inflated from item_account_layout
 * and filled only through data binding.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.ServerAccount;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemAccountLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class AccountAdapter extends BaseRecyclerAdapter<ServerAccount> {

    public AccountAdapter(List<ServerAccount> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_account_layout;
    }

    /**
     * Uses viewType as the index into mDatas, binds the row's existing view, and hands the whole
     * ServerAccount to the layout, which reads the fields it displays.
     */
    @Override
    public void bind(SimpleViewHolder holder, int viewType) {
        final ServerAccount serverAccount = mDatas.get(viewType);
        ItemAccountLayoutBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        itemBinding.setServerAccount(serverAccount);
    }


}
