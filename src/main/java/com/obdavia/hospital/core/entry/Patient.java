/*
 * One patient entry with identity, contact, birthday and index fields plus flags for list
 * selection.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Patient extends BaseSerializable {

	private static final long serialVersionUID = 5394556007103692645L;

	public String trueName;
	public String userId;
	public String createTime;
	public String thumbnailIcon;
	public String mobile;
	public String gender;
	public String age;
	public String imUserId;
	/**
	 * Index and pinyin are plain strings set by callers; nothing here derives either one from
	 * trueName.
	 */
	public String index;
	public String pinyin;
	public boolean canSelect = true;// 可点击的
	public boolean isSelect = false;// 是否已经选择
	public boolean isIndex;
	public String birthday;
}
