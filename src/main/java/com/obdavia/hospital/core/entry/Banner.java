/*
 * One banner with title, summary, image and link; showFlag and slideid are boxed Integers, so they
 * can be null when absent.
 */
package com.obdavia.hospital.core.entry;

import java.io.Serializable;

public class Banner implements Serializable {
    private static final long serialVersionUID = -7942878416716856846L;
    private Long id;
    public String title;
    public String summary;
    public String image;
    public String url;
    public String createTime;
    public Integer showFlag;
    public Integer slideid;
}
