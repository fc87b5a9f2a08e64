/*
 * Pairs a manager url with the list of ServerAccount entries.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

/**
 * 全局, 用于客服聊天的账号等基本信息.
 */
public class ServerLoginInfo extends BaseSerializable {

    public String managerUrl;
    public List<ServerAccount> listMagrAccount;
}
