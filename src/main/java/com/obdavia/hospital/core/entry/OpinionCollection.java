/*
 * Summarizes one opinion entry: id, title, unit, creation time as a long, and comment and flower
 * counts as ints.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class OpinionCollection extends BaseSerializable {

	private static final long serialVersionUID = 7819380581703090295L;
	public String opinionId;
	public String title;
	public String unit;
	public long createTime;
	public int countComments;
	public int flowers;
	
}
