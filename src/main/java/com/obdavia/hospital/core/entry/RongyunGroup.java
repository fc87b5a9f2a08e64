/*
 * A group with id, name, member count, creator id, images and type.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class RongyunGroup extends BaseSerializable {

	public String groupId;
	public String groupName;
	public String memberCount;
	public String creatId;
	public List<Image> imageList;
	public String groupType;

	/**
	 * Sets only id and name; member count, creator, images and type start null.
	 */
	public RongyunGroup(String groupId, String groupName) {
		this.groupId = groupId;
		this.groupName = groupName;
	}

}
