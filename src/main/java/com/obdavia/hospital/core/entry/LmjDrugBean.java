/*
 * Holds a recommended drug as five strings: mc, gg, jx, dw and lsj.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 导诊 临床推荐药品
 */
public class LmjDrugBean extends BaseSerializable {
    public String mc;
    public String gg;
    public String jx;
    public String dw;
    public String lsj;
}
