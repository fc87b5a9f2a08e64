/*
 * Stand-in for Rong IM's ConversationListFragment (io.rong, an SDK that no registry serves): lists the
 * conversations that the stand-in client holds, of the types named in the rong://{package}/conversationlist link it
 * is given, the most recent first. A tap opens the conversation.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {

    private Uri uri;
    private ListView listView;
    private final List<Conversation> conversations = new ArrayList<>();

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        TextView empty = new TextView(getContext());
        empty.setText("暂无会话");
        listView.setEmptyView(empty);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getContext(), conversation.getConversationType(),
                        conversation.getTargetId(), titleOf(conversation));
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only the presence of a type's parameter counts here, and its value is ignored; the
            // SDK reads true or false there to decide whether that type's conversations are folded
            // into one row.
            if (uri != null && uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations.clear();
                conversations.addAll(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
        List<String> rows = new ArrayList<>();
        for (Conversation conversation : conversations) {
            String latest = conversation.getLatestMessage() == null
                    ? "" : String.valueOf(conversation.getLatestMessage().getContent());
            String unread = conversation.getUnreadMessageCount() > 0
                    ? " (" + conversation.getUnreadMessageCount() + ")" : "";
            rows.add(titleOf(conversation) + unread + "\n" + latest);
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    }

    /** The user's or group's name when the app has handed it in, else the target id. */
    private static String titleOf(Conversation conversation) {
        // On a cache miss the stub falls back to the target id; the SDK's list instead asks the
        // user or group info provider that the app registered, and this stub's RongIM offers no
        // way to register one.
        RongContext context = RongContext.getInstance();
        String id = conversation.getTargetId();
        if (context != null && conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = context.getGroupInfoFromCache(id);
            return group != null && group.getName() != null ? group.getName() : id;
        }
        UserInfo user = context == null ? null : context.getUserInfoFromCache(id);
        return user != null && user.getName() != null ? user.getName() : id;
    }
}
