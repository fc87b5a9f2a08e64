/*
 * Wraps the list of SearchDrug hits under a data field.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

/**
 * 搜索西药
 */
public class SearchWesternDrug extends BaseSerializable {
    public List<SearchDrug> data;
}
