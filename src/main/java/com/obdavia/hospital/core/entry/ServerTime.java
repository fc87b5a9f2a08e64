/*
 * Carries a current time as a long value.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 全局,用于 健康服务 -> 服务包的剩余时间
 *
 */
public class ServerTime extends BaseSerializable{

	public long currentTime;
}
