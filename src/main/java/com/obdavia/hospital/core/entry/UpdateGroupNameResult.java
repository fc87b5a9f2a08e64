/*
 * Carries only a group id string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class UpdateGroupNameResult extends BaseSerializable {

	private static final long serialVersionUID = 7248553436547725098L;

	public String groupId;
}
