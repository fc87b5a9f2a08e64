/*
 * Holds an article entry for a hospital: id, name, title, description, image, link and date; it
 * implements Serializable directly.
 */
package com.obdavia.hospital.core.entry;

import java.io.Serializable;

public class HospitalInfo implements Serializable {
    private static final long serialVersionUID = 2391150564205605713L;
    public String articleId;
    public String name;
    public String title;
    public String description;
    public String image;
    public String link;
    public String createDate;
}
