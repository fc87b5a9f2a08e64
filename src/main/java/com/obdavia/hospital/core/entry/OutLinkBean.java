/*
 * Describes an outside link: name, url, image, share flag, level, address and a query parameter
 * string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class OutLinkBean extends BaseSerializable {


    public String address;

    /**
     * Share flag kept as a string, not a boolean.
     */
    public String is_share;
    /**
     * 链接描述：1，2，3
     */
    public String level;
    public String link_id;
    public String image_url;
    public String link_name;
    public String link_url;
    public String dataQueryParam;
    public boolean isMongo;
    /**
     * Starts at 0 until a caller assigns a height.
     */
    public int height = 0;


}
