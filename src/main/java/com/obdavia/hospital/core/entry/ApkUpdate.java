/*
 * Describes an available app update with text fields from the update check, including the download
 * link, and mandatory and hint flags held as the text "0" or "1".
 */
package com.obdavia.hospital.core.entry;

import java.io.Serializable;

public class ApkUpdate implements Serializable {

    /**
     * The fixed serialVersionUID keeps already serialized objects readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = -5180274240401215496L;
    /**
     * 应用名称
     */
    public String appName;

    /**
     * 版本号
     */
    public String code;

    /**
     * 更新说明
     */
    public String content;

    /**
     * app链接
     */
    public String url;

    /**
     * mandatory 0，1 0为非强制更新，1为强制更新
     */
    public String mandatory;

    /**
     * 是否显示更新提示，0为不显示，1为显示
     */
    public String hint;
    /**
     * 更新标题
     */
    public String name;
}
