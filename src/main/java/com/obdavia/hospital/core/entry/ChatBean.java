/*
 * One chat message between two parties, with names and ids for the sender and the target, the
 * content and a read state.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class ChatBean extends BaseSerializable {


    /**
     * type : {"dictionaryId":3,"optionValue":"1","optionName":"正文"}
     * chatId : 1
     * targetPerson : 南京市区域中心
     * originator : 南京长江大桥
     * content :
     * createTime : 1513940452000
     */

    public String type;
    public String isRead;//当前用户是否阅读
    public int chatId;
    public String targetPerson;
    public String originator;
    public String originatorId;
    public String targetPersonId;
    public String content;
    /**
     * createTime is a long, while isRead is a string rather than a boolean.
     */
    public long createTime;
}
