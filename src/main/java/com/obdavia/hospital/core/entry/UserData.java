/*
 * A profile with ids, name, hospital, specialty, department, title, icon, gender, and graphic and
 * video prices as strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class UserData extends BaseSerializable {

	public String imUserId;
	public String trueName;
	public String doctorId;
	public String hospitalName;
	public String skilled;
	public String departmentsName;
	public String positionaltitlesName;
	public String thumbnailIcon;
	public String gender;
	public String graphicPrice;
	public String videoPrice;



}
