/*
 * One to-do entry with id, description text, forward id and creation time.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class ToDoItem extends BaseSerializable {

    /**
     * toDoId : 1234567890
     * describe : 张三提交了一个快办订单，请尽快处理
     * forwordId : 123
     * extraPara : {"orderId":"33333333","originator":"张三","type":"2"}
     * createTime : 1476695380000
     */
    public String toDoId;
    public String describe;
    public String forwordId;
    public String extraPara;
    public String createTime;
}
