package com.obdavia.hospital.core.entry;

import com.lzy.imagepicker.bean.ImageItem;

/**
 * Adds an upload id and two URLs to the imagepicker's ImageItem.
 */
public class Image extends ImageItem {
    public String uploadId;
    public String accessUrl;
    public String basedUrl;
}
