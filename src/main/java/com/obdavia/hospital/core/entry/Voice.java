package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 语音: a recorded or downloaded voice note kept as a local file.
 */
public class Voice extends BaseSerializable {
    /**
     * The callers pass either the recording time or the file size here.
     */
    public long length;
    public String strLength;
    public String filePath;

    public Voice(long length, String strLength, String filePath) {
        this.length = length;
        this.strLength = strLength;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getStrLength() {
        return strLength;
    }
}
