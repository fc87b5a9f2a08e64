/*
 * Serializable record of one displayable item: title, summary, image, url, an integer show flag
 * and an integer id.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class WebParamBean extends BaseSerializable {

    public String createTime;
    public String image;
    public int showFlag;
    public int slideid;
    public String url;
    public String summary;
    public String title;
}
