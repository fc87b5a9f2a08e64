/*
 * Holds one account name string and is the element type of ServerLoginInfo's account list.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 全局, 用于客服列表的账号.
 *
 */
public class ServerAccount extends BaseSerializable {

    public String magrAccount;
}
