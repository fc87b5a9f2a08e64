/*
 * Status pair in which isManager is a string code, not a boolean.
 */
package com.obdavia.hospital.core.entry;

public class Audit {

    public String type;
    public String isManager;//1代表认证,0是没有认证,2代表认证失败,3.认证中,4.没有填写信息
}
