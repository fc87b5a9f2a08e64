/*
 * One service order with time, type, int state, id, media files and patient name, sex and icon.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class UserService extends BaseSerializable {

	private static final long serialVersionUID = -263393653033757523L;

	/**
	 * 服务时间
	 */
	public String serviceTime;
	/**
	 * 服务类型
	 */
	public String serviceType;
	/**
	 * 服务状态
	 */
	public int orderState;
	/**
	 * 服务病例/序列号
	 */
	public String serviceId;
	/**
	 * 图文/语音 
	 */
	public String type;
	/**
	 * 图文语音文件
	 */
	public String imageFile;
	/**
	 * Voice file is kept apart from imageFile; both are plain strings.
	 */
	public String voiceFile;

	public String userIconUrl;
	public String patientName;
	public String sex;
}
