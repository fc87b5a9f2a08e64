/*
 * Stand-in for Rong IM's Message (io.rong, an SDK that no registry serves): one message of a conversation, who sent
 * it and when, and how far its sending got.
 */
package io.rong.imlib.model;

public class Message {

    /**
     * Unlike the SDK's Message, the stub carries no message id, received time or extra, so the
     * client's lists tell messages apart only by their position.
     */
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final MessageContent content;
    private String senderUserId;
    private long sentTime;
    private SentStatus sentStatus;
    private MessageDirection messageDirection = MessageDirection.SEND;

    private Message(String targetId, Conversation.ConversationType type, MessageContent content) {
        this.targetId = targetId;
        this.conversationType = type;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, type, content);
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public enum SentStatus {
        SENDING, FAILED, SENT, RECEIVED, READ
    }

    public enum MessageDirection {
        SEND, RECEIVE
    }
}
