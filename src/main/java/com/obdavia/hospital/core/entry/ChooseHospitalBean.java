/*
 * One area entry holding a pinyin letter and an index for grouping, plus the hospitals in that
 * area.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class ChooseHospitalBean extends BaseSerializable {

    private static final long serialVersionUID = 4850158973539672994L;
    /**
     * areaId : 1
     * areaName : 安徽
     * pinyin : A
     * index : 0
     */
    public String areaId;
    public String areaName;
    public String pinyin;
    public String index;
    /**
     * isIndex is a separate boolean, false by default, and is not derived from the string index.
     */
    public boolean isIndex;
    public List<Hospital> hospitalList;
}
