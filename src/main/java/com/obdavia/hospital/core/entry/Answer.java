/*
 * Holds one reply message; Consultation repeats these same six fields and nests a list of Answer
 * items under them.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 回复
 */

public class Answer extends BaseSerializable {
    public String trueName;
    public String thumbnailIcon;
    public String content;
    public String drugLeaveId;
    public String parent_id;
    public String msg_type;
}
