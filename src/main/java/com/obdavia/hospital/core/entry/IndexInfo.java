/*
 * Holds one article entry as strings: id, name, title, description, image, link and creation date.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class IndexInfo extends BaseSerializable {
    public String name;
    public String articleId;
    public String title;
    public String description;
    public String image;
    public String link;
    public String createDate;
}
