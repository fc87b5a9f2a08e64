/*
 * Region node that nests child regions of the same type in list, forming a tree.
 */
package com.obdavia.hospital.core.entry;

import java.util.List;

public class Area {

    public int areaId;
    public String areaCode;//110000
    public String areaName;
    public int parentId;
    public List<Area> list;
}
