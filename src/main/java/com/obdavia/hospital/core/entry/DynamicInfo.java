/*
 * An article entry with a date, name, image, title, id, description and link.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class DynamicInfo extends BaseSerializable {

    public String createDate;
    public String name;
    public String image;
    public String title;
    public String articleId;
    public String description;
    public String link;
}
