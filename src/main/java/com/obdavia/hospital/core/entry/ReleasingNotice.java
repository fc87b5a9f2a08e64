/*
 * A released notice with title, url, time and id; isRelease is a string, not a boolean.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class ReleasingNotice extends BaseSerializable {

	private static final long serialVersionUID = 3850032510696785749L;

	public String title;
	public String url;
	public String time;
	public String id;
	public String isRelease;

}
