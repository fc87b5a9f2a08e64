/*
 * A named menu group holding its FunctionBean entries.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class DeskBean extends BaseSerializable {

    /**
     * groupId : BD90AF72-A133-4432-927C-E4A117137B24
     * groupName : 日常服务
     */
    public String groupId;
    public String groupName;
    public List<FunctionBean> listMenu;
}
