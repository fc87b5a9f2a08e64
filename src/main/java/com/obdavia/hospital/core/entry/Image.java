package com.obdavia.hospital.core.entry;

import com.lzy.imagepicker.b.b;

/**
 * Adds an upload id and two URLs to class b from the imagepicker package.
 */
public class Image extends b {
    public String uploadId;
    public String accessUrl;
    public String basedUrl;
}
