package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 医院资讯分类: one tab of the hospital information screen.
 */
public class HospitalCategory extends BaseSerializable {
    public String categoryId;
    public String name;

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
