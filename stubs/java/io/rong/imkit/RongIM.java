/*
 * Stand-in for Rong IM's RongIM (io.rong, an SDK that no registry serves): the IM kit on top of the stand-in
 * RongIMClient. It opens a conversation through the rong:// link that the app's manifest routes to its conversation
 * screen, keeps the user and group infos handed in, and sends messages past the app's send listener.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private OnSendMessageListener sendMessageListener;

    public static void init(Context context) {
        // The stub only sets up RongContext here; the SDK's init also reads the app key from the
        // manifest and prepares the IM client, which in this stub needs no setup.
        RongContext.init(context);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    /** Opens rong://{package}/conversation/{type}?targetId=..&title=.. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId,
            String title) {
        String packageName = context.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** When set, each message sent through the kit carries the current user's info. */
    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            RongContext.putUserInfo(userInfo);
        }
    }

    public void refreshGroupInfoCache(Group group) {
        if (group != null && group.getId() != null) {
            RongContext.putGroupInfo(group);
        }
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** Sends a message; the send listener may change or (with null) stop it first, and hears how it went. */
    public void sendMessage(Message message, String pushContent, String pushData,
            final IRongCallback.ISendMessageCallback callback) {
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) {
                return;
            }
        }
        if (messageAttachedUserInfo && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUserInfo);
        }
        // pushContent and pushData reach the stub client, which drops them; in the SDK they give
        // the text and payload of the push notification for a receiver who is offline.
        RongIMClient.getInstance().sendMessage(message.getConversationType(), message.getTargetId(),
                message.getContent(), pushContent, pushData, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message sent) {
                        if (callback != null) {
                            callback.onAttached(sent);
                        }
                    }

                    @Override
                    public void onSuccess(Message sent) {
                        if (sendMessageListener != null) {
                            sendMessageListener.onSent(sent, null);
                        }
                        if (callback != null) {
                            callback.onSuccess(sent);
                        }
                    }

                    @Override
                    public void onError(Message sent, RongIMClient.ErrorCode errorCode) {
                        if (sendMessageListener != null) {
                            // Every failure is reported as UNKNOWN here, whatever errorCode holds;
                            // the SDK maps the error code onto the matching SentMessageErrorCode
                            // value.
                            sendMessageListener.onSent(sent, SentMessageErrorCode.UNKNOWN);
                        }
                        if (callback != null) {
                            callback.onError(sent, errorCode);
                        }
                    }
                });
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
            RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public interface OnSendMessageListener {
        /** Returns the message to send, or null to send nothing. */
        Message onSend(Message message);

        /** The error code is null when the message went out. */
        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN
    }
}
