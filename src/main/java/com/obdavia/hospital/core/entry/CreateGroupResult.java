/*
 * Holds the group id returned after a group is created.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class CreateGroupResult extends BaseSerializable {

    private static final long serialVersionUID = 2393937837365733499L;

    public String groupId;
}
