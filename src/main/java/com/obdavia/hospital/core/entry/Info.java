/*
 * Holds the app and system versions, the device model, coordinates as doubles, and province, city
 * and district text.
 */
package com.obdavia.hospital.core.entry;

public class Info {
    public String version;
    public String systemVersion;
    public String model;
    public double longitude;
    public double latitude;
    public String province;
    public String city;
    public String district;
    public int type;//添加类型
}
