/*
 * Carries a badge count as a string, so callers must parse it before doing arithmetic.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class NumBadgeBean extends BaseSerializable {
	
	public String num;//红点数量
}
