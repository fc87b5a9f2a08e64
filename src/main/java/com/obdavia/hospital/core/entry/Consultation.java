/*
 * A message together with its replies; its fields match Answer, and listAnswer holds the reply
 * Answer items.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

/**
 * 一组消息和它的回复消息
 */
public class Consultation extends BaseSerializable {
    public String trueName;
    public String thumbnailIcon;
    public String content;
    public String drugLeaveId;
    public String parent_id;
    public String msg_type;
    public List<Answer> listAnswer;
}
