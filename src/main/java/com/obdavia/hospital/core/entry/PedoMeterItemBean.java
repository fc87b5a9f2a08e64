/*
 * One step count per analyzed date, with the weekday held as text.
 */
package com.obdavia.hospital.core.entry;

public class PedoMeterItemBean {
	public long analyzeDate;
	public String analyzeWeek;
	public int stepCount;
}
