/*
 * Groups a name and image with two NeighborMember lists, one for users and one for doctors, in a
 * single result.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class NeighborMemberResult extends BaseSerializable{

	private static final long serialVersionUID = 8063825823010227919L;
	public String groupName;
	public Image groupImage;
	public List<NeighborMember> userList;
	public List<NeighborMember> doctorList;
}
