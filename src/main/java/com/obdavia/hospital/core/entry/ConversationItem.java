/*
 * Pairs display text with an int resource id; the only constructor takes both, so every instance
 * starts with both set.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class ConversationItem extends BaseSerializable {
    private static final long serialVersionUID = 3329023160387444970L;

    public String text;
    public int resId;

    public ConversationItem(String text, int resId) {
        this.text = text;
        this.resId = resId;
    }

}
