/*
 * Stand-in for Rong IM's RongIMClient (io.rong, an SDK that no registry serves): there is no IM cloud here. The
 * client connects with any non-empty token (the token stands for the user id), keeps the conversations and messages
 * sent in this process, lists them, and hands a message addressed to the connected user itself to the registered
 * receive listener. Callbacks run at once, on the caller's thread.
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener receiveMessageListener;
    private static ConnectionStatusListener connectionStatusListener;

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    /** Conversations by type and target, the most recent last. */
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /** Hears each change of the connection status; the IM cloud that would sign this user out elsewhere is absent. */
    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    private void changeStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(newStatus);
        }
    }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (token == null || token.trim().isEmpty()) {
            INSTANCE.changeStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            // A null or blank token is the only failure here, and callback.onError is never
            // called; the SDK checks the token with the IM cloud and reports other connect
            // failures through onError.
            callback.onTokenIncorrect();
            return INSTANCE;
        }
        INSTANCE.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        INSTANCE.currentUserId = token;
        callback.onSuccess(token);
        return INSTANCE;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are not used, since the stub sends no push notifications.
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        store(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        message.setSentStatus(Message.SentStatus.SENT);
        if (callback != null) {
            callback.onSuccess(message);
        }
        if (type == Conversation.ConversationType.PRIVATE && targetId != null && targetId.equals(currentUserId)) {
            receive(message);
        }
    }

    /** The connected user gets a message that was sent to it. */
    private void receive(Message sent) {
        Message message = Message.obtain(sent.getSenderUserId(), sent.getConversationType(), sent.getContent());
        message.setSenderUserId(sent.getSenderUserId());
        message.setSentTime(sent.getSentTime());
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        store(message);
        Conversation conversation = conversations.get(key(message.getConversationType(), message.getTargetId()));
        conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        if (receiveMessageListener != null) {
            // left is always 0 here, because each message arrives alone; in the SDK it counts the
            // messages of the same batch that are still to be delivered.
            receiveMessageListener.onReceived(message, 0);
        }
    }

    private void store(Message message) {
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.remove(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            messages.put(key, new ArrayList<Message>());
        }
        conversation.setLatestMessage(message);
        conversations.put(key, conversation);
        messages.get(key).add(message);
    }

    /** The conversations of the given types (all when none is given), the most recent first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback,
            Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                list.add(0, conversation);
            }
        }
        callback.onSuccess(list);
    }

    /** The last count messages of a conversation, oldest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
            ResultCallback<List<Message>> callback) {
        List<Message> list = messages.get(key(type, targetId));
        if (list == null) {
            list = new ArrayList<>();
        }
        callback.onSuccess(new ArrayList<>(list.subList(Math.max(0, list.size() - count), list.size())));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            count += conversation.getUnreadMessageCount();
        }
        callback.onSuccess(count);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
            ResultCallback<Boolean> callback) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /** Deletes a conversation's messages; the conversation stays, with no latest message. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String key = key(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation != null) {
            messages.get(key).clear();
            conversation.setLatestMessage(null);
            conversation.setUnreadMessageCount(0);
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, TOKEN_INCORRECT, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public enum ErrorCode {
        /**
         * Only the one code that the stub reports is defined; the SDK's ErrorCode has many more
         * values.
         */
        RC_NET_UNAVAILABLE
    }
}
