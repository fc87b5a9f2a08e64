/*
 * Stand-in for Rong IM's ConversationFragment (io.rong, an SDK that no registry serves): the messages of the
 * conversation that its activity's rong://{package}/conversation/{type}?targetId=.. link names, with a box to type
 * a text message and a button that sends it through RongIM.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    /**
     * The stub shows only this many latest messages and cannot load older ones, unlike the SDK's
     * fragment, which loads more history as the user scrolls up.
     */
    private static final int SHOWN_MESSAGES = 100;

    private Conversation.ConversationType type;
    private String targetId;
    private ListView listView;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        targetId = uri.getQueryParameter("targetId");
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getContext());
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        input = new EditText(getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        showMessages();
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        input.setText("");
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                showMessages();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                showMessages();
            }
        });
    }

    private void showMessages() {
        final List<String> rows = new ArrayList<>();
        RongIMClient.getInstance().getLatestMessages(type, targetId, SHOWN_MESSAGES,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message message : messages) {
                            String failed = message.getSentStatus() == Message.SentStatus.FAILED ? "(!) " : "";
                            String side = message.getMessageDirection() == Message.MessageDirection.SEND
                                    ? "我: " : message.getSenderUserId() + ": ";
                            rows.add(failed + side + message.getContent());
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        listView.setSelection(rows.size() - 1);
    }
}
