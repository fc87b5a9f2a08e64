/*
 * One step count record with its date split into year, month and day plus a long timestamp.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class PedoMeterData extends BaseSerializable{
public int count;
public String pid;
public int day;
public int month;
public String userId;
public long timetamp;
public int total;
public int year;
}
