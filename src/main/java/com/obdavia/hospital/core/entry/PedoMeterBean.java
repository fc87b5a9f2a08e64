package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

/**
 * stepCount is an int, while the averages, distances, calories and target are strings. Parse them
 * before any math.
 */
public class PedoMeterBean extends BaseSerializable{
	public int stepCount;//步数
	public String avgStep;//日均步数
	public long analyzeDate;//日期
	
	public String stepDistance;//距离
	public String stepKcal;//卡路里
	
	public String avgStepDistance;//平均距离
	public String avgStepKcal;//日均卡路里
	
	/**
	 * The field name currentMouth stands as it is, since renaming it breaks name-based mapping.
	 */
	public String currentMouth;//当前是几月
	public String currentWeek;//当前是周几
	
	public String targetStep;//目标步数
	
	/**
	 * Null when never set; check before iterating.
	 */
	public List<PedoMeterItemBean> listStepData;//周月 list

}
