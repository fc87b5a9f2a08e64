/*
 * One slide item with id, title, summary, image, url and creation time, all strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 轮播助手咨询类
 */
public class SlideShow extends BaseSerializable {

    private static final long serialVersionUID = 5119678312381491698L;
    public String createtime;
    public String image;
    public String slideid;
    public String summary;
    public String title;
    public String url;

}
