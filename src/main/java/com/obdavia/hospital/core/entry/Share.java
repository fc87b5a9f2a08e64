/*
 * Share content with title, description, image, url and creation time; it implements Serializable
 * directly rather than extending BaseSerializable.
 */
package com.obdavia.hospital.core.entry;

import java.io.Serializable;

/**
 * 分享实体类
 *
 */
public class Share implements Serializable {

    private static final long serialVersionUID = 3504355252327720131L;
    public String createTime;
    public String description;
    public String image;
    public String title;
    public String url;
}
