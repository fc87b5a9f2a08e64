package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class ChatListBean extends BaseSerializable {


    /**
     * type : text
     * createTime : 1505545435000
     * imUserId : 1d127a1c60844a508b7280b6476bf175
     * userId : 85ef61b9935743a5b6dbf3490c76a3cd
     * unReadNum : 0
     * trueName : 测试消息成员
     * content :
     */

    public String type;
    public long createTime;
    public String imUserId;
    public String userId;
    /**
     * unReadNum defaults to 0, so an unset count reads as nothing unread.
     */
    public int unReadNum;
    public String trueName;
    public String content;
    /**
     * targetIcon does not appear in the sample above and may stay null.
     */
    public String targetIcon;
}
