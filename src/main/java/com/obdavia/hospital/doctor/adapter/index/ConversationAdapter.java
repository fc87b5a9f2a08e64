/*
 * Shows a strip of conversation entries. Each entry is bound to its item, drawn with the icon
 * resource it carries, and sized to a fifth of the screen width.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.obdavia.hospital.core.entry.ConversationItem;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ConversationItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class ConversationAdapter extends BaseRecyclerAdapter<ConversationItem> {
    public ConversationAdapter(List<ConversationItem> list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_conversation_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        ConversationItem conversationItem = mDatas.get(position);
        ConversationItemBinding binding = (ConversationItemBinding) DataBindingUtil.bind(holder.itemView);
        binding.setConversationItem(conversationItem);
        // resId is used directly as a drawable resource id.
        binding.icon.setImageResource(conversationItem.resId);
        // The division is integer, so a 1080-pixel-wide screen gives 216 pixels per entry and any
        // remainder pixels are dropped.
        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();

        // five items per screen width
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels / 5;
        // Height stays wrap content, so each entry grows with its icon and label.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.rootLayout.setLayoutParams(layoutParams);
    }
}
