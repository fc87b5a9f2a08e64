/*
 * Wraps one message as a serializable event; the public field can also be read or reassigned
 * directly.
 */
package com.obdavia.hospital.doctor.eventbus;

import com.melvarex.base.BaseSerializable;

import io.rong.imlib.model.Message;

/**
 * @description: 消息实体
 */

public class MessageEvent extends BaseSerializable{
    public Message message;
    public MessageEvent(Message message) {
        this.message = message;
    }
    public Message getMessage() {
        return message;
    }
}
