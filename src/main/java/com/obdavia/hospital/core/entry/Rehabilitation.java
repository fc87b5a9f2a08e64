/*
 * Rehabilitation guidance text: a digest, short and long guidance, diagnosis and main point, all
 * plain strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Rehabilitation extends BaseSerializable {

	private static final long serialVersionUID = -3012094564852955053L;
	public String digest;
	public String shortguidance;
	public String longguidance;
	public String diagnosis;
	public String mainpoint;
}
