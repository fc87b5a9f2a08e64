/*
 * Wraps a single url string, with a fixed serialVersionUID.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 分享的url
 *
 */
public class ShareUrl extends BaseSerializable{

	private static final long serialVersionUID = -1354388589243938790L;
	public String url;
}
