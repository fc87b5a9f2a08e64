/*
 * Holds a notice's title and the url it links to.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 首页通知
 */
public class IndexNoticeBean extends BaseSerializable {
    public String url;
    public String title;
}
