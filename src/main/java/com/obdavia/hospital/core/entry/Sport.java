/*
 * A sport name paired with a time string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Sport extends BaseSerializable {

	private static final long serialVersionUID = 6845380289702825448L;

	public String name;
	public String time;
}
