/*
 * Wraps a single url string for a reward description.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class RewardDescription extends BaseSerializable {
	private static final long serialVersionUID = -4821369994417893160L;
	public String url;
}
