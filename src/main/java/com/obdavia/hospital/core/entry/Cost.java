/*
 * A named charge with its cost value held as a string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 费用的实体
 */
public class Cost extends BaseSerializable {
    public String name;  //挂号费、护理费、注射费、手术费、拆线费
    public String costValue;
}
