/*
 * Describes one member with name, icon, ids and mobile; the constructor fills only name and tag,
 * so every other string starts null.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class NeighborMember extends BaseSerializable {

	private static final long serialVersionUID = 3847449686199548383L;

	public String userId;

	public String trueName;

	public String thumbnailIcon;

	public String imUserId;

	public String doctorId;

	public String mobile;

	/**
	 * Holds the int passed as icon to the constructor.
	 */
	public int tag;

	/**
	 * Selection flag, false for every new instance until a caller sets it.
	 */
	public boolean isSelect = false;

	public NeighborMember(String name, int icon) {
		this.trueName = name;
		this.tag = icon;
	}

}
