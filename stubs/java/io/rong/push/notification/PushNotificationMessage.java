/*
 * Stand-in for Rong push's PushNotificationMessage (io.rong, an SDK that no registry serves): what a push
 * notification says about the conversation it comes from.
 */
package io.rong.push.notification;

import java.io.Serializable;

import io.rong.imlib.model.Conversation;

public class PushNotificationMessage implements Serializable {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String targetUserName;

    public PushNotificationMessage(Conversation.ConversationType conversationType, String targetId,
            String targetUserName) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.targetUserName = targetUserName;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }
}
