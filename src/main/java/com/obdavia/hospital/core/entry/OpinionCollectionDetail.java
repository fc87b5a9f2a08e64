/*
 * Full view of one opinion entry, with content, contact phone, a comment list and an image list.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class OpinionCollectionDetail extends BaseSerializable {

	private static final long serialVersionUID = -3423187144156687935L;
	public String opinionId;
	public String content;
	public String title;
	public String unit;
	public String phone;
	/**
	 * Unlike OpinionCollection, which stores createTime as a long, this class holds it as a
	 * string.
	 */
	public String createTime;
	public List<Comment> commentsList;
	public List<Image> opinionImageList;
}
