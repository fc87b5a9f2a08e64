/*
 * One dynamic page section: a type, an id, a header, a load key, a style, a load type and its list
 * of DynamicItemsBean items.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class DynamicDataBean extends BaseSerializable {



    /**
     * type : 0
     * id : 111
     * header : {"name":"今日专家"}
     * load : onBindDoctor
     * style : {"autoScroll":0,"infinite":true,"indicatorMargin":0}
     * loadType : 0
     */

    public int type;
    public String id;
    /**
     * The header is a DynamicItemsBean, the same type as the entries in items.
     */
    public DynamicItemsBean header;
    public String load;
    public DynamicStyleBean style;
    public int loadType;
    public List<DynamicItemsBean> items;


}
