/*
 * Binds each ChatListBean of the conversation list into an item_chat_list row. The bean goes to
 * the data-binding variable, and then the content, name, time and avatar views are set directly.
 * Content is URL-decoded, and createTime is read as epoch milliseconds and shown as yyyy/MM/dd
 * HH:mm.
 */
package com.obdavia.hospital.doctor.adapter.workmate;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.ChatListBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemChatListBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatListAdapter extends BaseRecyclerAdapter<ChatListBean> {
    /**
     * One formatter is shared by all rows and is used only from bind; it formats in the device's
     * default time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    public ChatListAdapter(List<ChatListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_chat_list;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        ChatListBean chatListBean = mDatas.get(position);
        // DataBindingUtil.bind returns the binding already attached to a recycled row, or creates
        // one, so the cast relies on the row being item_chat_list.
        ItemChatListBinding binding = (ItemChatListBinding) DataBindingUtil.bind(holder.itemView);
        binding.setChatList(chatListBean);
        // Content that cannot be decoded, such as a malformed % sequence, is shown as it is,
        // and the remaining fields are still set.
        try {
            binding.contentText.setText(URLDecoder.decode(chatListBean.content));
        } catch (Exception e) {
            binding.contentText.setText(chatListBean.content);
        }
        // A failure in any step here stops the steps after it and is swallowed. For example, a
        // failing time format leaves the avatar unloaded while the row is still shown.
        try {
            binding.nameText.setText(chatListBean.trueName);
            binding.timeText.setText(dateFormat.format(new Date(chatListBean.createTime)));
            ImageLoader.load2(mContext, chatListBean.targetIcon, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, binding.avatar);
        } catch (Exception ignored) {
        }
    }
}
