/*
 * Describes one display template: key, name, type, height, data url, query and style strings,
 * chart data, the class to show it and a title flag.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class TraggerBean extends BaseSerializable{


    /**
     * template_key : 10000
     * template_name : 病情概览
     * template_type : 3
     * template_height : 100
     * dataUrl : 3
     * dataQueryParam : {"column":"10","row":"15"}
     * bullets : []
     * datas : [1974,1974,1974,1974,1974,1974,1974,1974,1974,1974]
     * templateClass : com.obdavia.hospital.uptodate.ui.BloodSugarFragment
     * extendAttr : {"title":"血压病情概览(mmhg)","title_color":"#00CCCC","title_size":"10"}
     * auto_height : 0
     * showTitle : 1
     */

    public String template_key;
    public String template_name;
    public String template_type;
    public float template_height;
    public String dataUrl;
    /**
     * extendAttr and dataQueryParam both hold JSON objects as raw strings, as the sample above
     * shows, so callers parse them.
     */
    public String extendAttr;
    public String dataQueryParam;
    public List<List<Integer>> bullets;//填充症状区域的横坐标数据
    public List<Integer> datas;//填充症状区域的纵坐标 数据
    /**
     * Fully qualified class name held as text, as in the sample.
     */
    public String templateClass;
    public String auto_height;
    public int showTitle;
}
