/*
 * Serializable colleague record holding profile fields plus list-display state: tag, index, pinyin
 * and two selection flags. A new instance starts selectable but unselected.
 */
package com.obdavia.hospital.core.entry;

import android.text.TextUtils;

import com.melvarex.base.BaseSerializable;

public class WorkMate extends BaseSerializable {

    public String doctorId;
    public String trueName;
    public String departmentsName;
    public String thumbnailIcon;
    public String positionaltitlesName;
    public String imUserId;

    public int tag;
    public String index;
    public String pinyin;
    public boolean isIndex;
    public boolean canSelect = true;
    public boolean isSelect = false;

    /**
     * Returns 未知 when trueName is null or empty, so callers always receive non-empty text.
     */
    public String getTrueName() {
        return TextUtils.isEmpty(trueName) ? "未知" : trueName;
    }

    private static final long serialVersionUID = 3083709782189647292L;
}
