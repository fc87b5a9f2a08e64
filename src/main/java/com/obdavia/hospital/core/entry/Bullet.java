/*
 * Announcement item with a name, a creation time as text and an int type.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 消息公告的实体
 */
public class Bullet extends BaseSerializable {
    public String name;
    public String creatTime;
    public int type;
}
