/*
 * Pairs a title with a url string; both start null.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Notice extends BaseSerializable{
	public String url;
	public String title;
}
