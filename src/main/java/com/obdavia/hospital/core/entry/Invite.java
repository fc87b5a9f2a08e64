/*
 * Holds one row of colleague invite history: name, time and phone, with the audit reason, audit
 * status and reward status as strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 邀请同事 历史实体
 */
public class Invite extends BaseSerializable {
    private static final long serialVersionUID = -1135370874892358639L;
    public String trueName; //姓名
    public String creatTime; // 邀请时间
    public String mobile; // 手机号
    public String codeAuditReason;//审核原因
    public String codeAuditStatus; // 审核状态
    public String codeRewardStatus;// 奖励状态
}
