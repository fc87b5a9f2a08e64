package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class SignForecast extends BaseSerializable {

	/**
	 * type = 1 显示签到
	 * type = 2 显示领取
	 * type 4 已经领取了
	 */
	public int dayType;
	/**
	 * DXcoin is an int. dayType is compared against the ints listed above.
	 */
	public int DXcoin;
}
