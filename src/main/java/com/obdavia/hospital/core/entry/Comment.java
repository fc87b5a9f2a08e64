/*
 * A hospital name paired with a comment text.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Comment extends BaseSerializable {
    private static final long serialVersionUID = 5486343321653947430L;
    public String hospitalName;
    public String comments;
}
