/*
 * One patient education article: id, category, title, author doctor and hospital.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class EduArticle extends BaseSerializable {

    public String articleId;
    public String categoryName;
    public String title;
    public String doctorName;
    public String hospitalName;
}
