/*
 * Wraps only the opinion record id and does not extend BaseSerializable.
 */
package com.obdavia.hospital.core.entry;

public class OpinionResult {
	/**
	 * 问卷调查记录Id
	 */
	public String opinionId;
}
