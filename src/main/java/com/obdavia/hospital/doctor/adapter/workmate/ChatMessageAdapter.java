/*
 * Renders one chat thread, placing each ChatBean on the right with the logged-in doctor's avatar
 * when its originatorId matches loginInfo.doctorId, and otherwise on the left with partnerIcon.
 * Its type then picks the text, image or voice views on that side. Binding an image row also
 * records it in selectedImageMap, keyed by chatId in first-bind order. Clicking any image turns
 * that map into a reversed gallery list plus an index and hands both to ChatClickListener, while
 * voice taps only call onActionClick. The listener may be set at any time, since every click
 * checks it for null.
 */
package com.obdavia.hospital.doctor.adapter.workmate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdavia.hospital.core.entry.ChatBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemChatBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.util.ImageLoader;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageAdapter extends BaseRecyclerAdapter<ChatBean> {
    private LoginInfo loginInfo;
    private String partnerIcon;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private ChatClickListener listener;
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Gallery of the image messages bound so far, keyed by the chatId string. Entries are added as
     * image rows are bound and are never removed here. LinkedHashMap keeps first-insertion order,
     * so putting an existing key again replaces its ImageItem without moving it.
     */
    private Map<String, ImageItem> selectedImageMap = new LinkedHashMap<>();

    public void setListener(ChatClickListener listener) {
        this.listener = listener;
    }

    public ChatMessageAdapter(Context context, List<ChatBean> list, LoginInfo loginInfo, String partnerIcon) {
        super(list, context);
        this.loginInfo = loginInfo;
        this.partnerIcon = partnerIcon;
        FileDownloader.setup(context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_chat;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(SimpleViewHolder holder, int position) {
        final ChatBean chatBean = mDatas.get(position);
        // DataBindingUtil.bind returns the binding already attached to a recycled row, or creates
        // one, so the cast relies on the row being item_chat.
        ItemChatBinding binding = (ItemChatBinding) DataBindingUtil.bind(holder.itemView);
        binding.setChat(chatBean);
        final int chatId = chatBean.chatId;
        String content = chatBean.content;
        binding.timeText.setText(dateFormat.format(new Date(chatBean.createTime)));
        boolean isMySend = chatBean.originatorId.equals(loginInfo.doctorId);
        // Both sides are toggled on every bind because rows are recycled; setting only one would
        // keep the previous message's side visible.
        if (isMySend) { // 我发的
            ImageLoader.load2(mContext,loginInfo.thumbnailIcon,R.drawable.rc_ic_def_msg_portrait,R.drawable.rc_ic_def_msg_portrait,binding.rightAvatar);
            binding.leftContent.setVisibility(View.GONE);
            binding.rightContent.setVisibility(View.VISIBLE);
            binding.leftAvatar.setVisibility(View.GONE);
            binding.rightAvatar.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.load2(mContext,partnerIcon,R.drawable.rc_ic_def_msg_portrait,R.drawable.rc_ic_def_msg_portrait,binding.leftAvatar);
            binding.leftContent.setVisibility(View.VISIBLE);
            binding.rightContent.setVisibility(View.GONE);
            binding.leftAvatar.setVisibility(View.VISIBLE);
            binding.rightAvatar.setVisibility(View.GONE);
        }
        String type = chatBean.type;
        // type is compared as a string, with 1 meaning text, 3 image and 4 voice. Any other value
        // changes none of the text, image or voice views, and a null type throws here.
        if (type.equals("1")) { // 文字消息
            // decode without a charset uses the platform default encoding; for example "a%20b+c"
            // becomes "a b c".
            String message = URLDecoder.decode(content);
            if (isMySend) {
                binding.rightText.setVisibility(View.VISIBLE);
                binding.rightImage.setVisibility(View.GONE);
                binding.rightVoiceLayout.setVisibility(View.GONE);
                binding.rightText.setText(message);
            } else {
                binding.leftText.setVisibility(View.VISIBLE);
                binding.leftImage.setVisibility(View.GONE);
                binding.leftVoiceLayout.setVisibility(View.GONE);
                binding.leftText.setText(message);
            }
        } else if (type.equals("3")) { // 图片消息
            ImageItem image = new ImageItem();
            image.path = content;
            // This is recorded before the view work so that the click handlers below can find this
            // message by the same chatId key.
            selectedImageMap.put("" + chatId, image);

            if (isMySend) {
                binding.rightText.setVisibility(View.GONE);
                binding.rightImage.setVisibility(View.VISIBLE);
                binding.rightVoiceLayout.setVisibility(View.GONE);
                ImageLoader.load2(mContext,chatBean.content,R.mipmap.default_image,R.mipmap.default_image,binding.rightImage);
            } else {
                binding.leftText.setVisibility(View.GONE);
                binding.leftImage.setVisibility(View.VISIBLE);
                binding.leftVoiceLayout.setVisibility(View.GONE);
                ImageLoader.load2(mContext,chatBean.content,R.mipmap.default_image,R.mipmap.default_image,binding.leftImage);
            }
        } else if (type.equals("4")) { // 语音信息

            if (isMySend) {
                binding.rightText.setVisibility(View.GONE);
                binding.rightImage.setVisibility(View.GONE);
                binding.rightVoiceLayout.setVisibility(View.VISIBLE);
            } else {
                binding.leftText.setVisibility(View.GONE);
                binding.leftImage.setVisibility(View.GONE);
                binding.leftVoiceLayout.setVisibility(View.VISIBLE);
            }
        }
        // 图片点击事件
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Counts down from size - 1, once for each key before this chatId, which gives
                    // the index in the reversed list. Example: for keys 7, 9, 12 and chatId 9, the
                    // count starts at 2, drops to 1 on key 7 and stops at 9. The reversed list is
                    // 12, 9, 7, and its index 1 is message 9.
                    int position = selectedImageMap.size() - 1;
                    Iterator<String> iterator = selectedImageMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key.equals("" + chatId)) {
                            break;
                        }
                        position--;
                    }
                    ArrayList<ImageItem> imageItems = new ArrayList<>();
                    imageItems.addAll(selectedImageMap.values());
                    // The list is reversed so that the image bound first most recently comes
                    // first, matching the counted-down position.
                    Collections.reverse(imageItems);
                    listener.onImageClick(chatBean, position, imageItems);
                }
            }
        });
        // Same lookup as for the left image, applied to messages sent by the logged-in doctor.
        binding.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    int position = selectedImageMap.size() - 1;
                    Iterator<String> iterator = selectedImageMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key.equals("" + chatId)) {
                            break;
                        }
                        position--;
                    }
                    ArrayList<ImageItem> imageItems = new ArrayList<>();
                    imageItems.addAll(selectedImageMap.values());
                    Collections.reverse(imageItems);
                    listener.onImageClick(chatBean, position, imageItems);
                }
            }
        });

        // 语音点击事件
        binding.rightVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onActionClick();
                }
            }
        });
        // Voice taps pass no message or position; the listener receives only the event.
        binding.leftVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onActionClick();
                }
            }
        });
    }

    /**
     * Callback for row taps. onImageClick receives the tapped ChatBean, its index in the image
     * list, and the list itself in reverse order of first binding; onActionClick reports a tap on
     * either voice bubble.
     */
    public interface ChatClickListener {
        void onImageClick(ChatBean chatBean,int position, ArrayList<ImageItem> mDatas);

        void onActionClick();
    }
}
