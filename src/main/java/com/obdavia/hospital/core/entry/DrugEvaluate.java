/*
 * One drug review: reviewer, avatar, text, time, like count and a liked flag, all as strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class DrugEvaluate extends BaseSerializable {

    public String evaluateId;
    public String userName;
    public String userImageUrl;
    public String evaluateContent;
    public String evaluateTime;
    public String likeCount;
    public String isLikeed;
}
