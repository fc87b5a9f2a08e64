/*
 * Records an infusion drug's name together with the path and name of its file. The only
 * constructor sets all three fields, and path carries the GsonExclude annotation.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;
import com.melvarex.base.util.GsonExclude;

/**
 * 输液药品  记录输液文件的路径
 */
public class InfusionDrug extends BaseSerializable {
    public String drugName;
    @GsonExclude
    public String path;
    public String fileName;

    public InfusionDrug(String drugName, String path, String fileName) {
        this.drugName = drugName;
        this.path = path;
        this.fileName = fileName;
    }
}
