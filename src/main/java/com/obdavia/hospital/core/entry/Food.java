/*
 * Holds one food's name, its weight in grams and its nutrient amounts as doubles, set through a
 * single constructor.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 食物列表
 */

public class Food extends BaseSerializable {
    public double weight;//量（克数)
    public String name;  //名称
    public double dbz;//蛋白质
    public double zf;//脂肪
    public double tshhw;//碳水化合物
    public double hhs;
    public double ssxw;
    public double las;
    public double xin;
    public double va;//维生素A
    public double ve;
    public double ys;
    public double gai;
    public double tie;
    public double vc;

    /**
     * Arguments come in a different order from the field declarations (ssxw, las, hhs and ys come
     * before va, vc, ve, gai, tie and xin), so callers must follow this parameter order and not
     * the field order; weight is not set here and stays 0.0 until it is assigned.
     */
    public Food(String name, double dbz, double zf, double tshhw, double ssxw, double las, double hhs, double ys, double va, double vc, double ve, double gai, double tie, double xin) {
        this.name = name;
        this.dbz = dbz;
        this.zf = zf;
        this.tshhw = tshhw;
        this.ssxw = ssxw;
        this.las = las;
        this.hhs = hhs;
        this.ys = ys;
        this.va = va;
        this.vc = vc;
        this.ve = ve;
        this.gai = gai;
        this.tie = tie;
        this.xin = xin;
    }
}
