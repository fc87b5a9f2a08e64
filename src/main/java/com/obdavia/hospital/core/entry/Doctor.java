/*
 * A doctor listing entry with profile text and three consultation prices.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 医生信息的实体
 */
public class Doctor extends BaseSerializable {

    private static final long serialVersionUID = -4796718169098502704L;
    public String imUserId;
    public String doctorId;
    public String departmentsName;
    public String hospitalName;
    public String positionaltitlesName;
    public String skilled;
    public String thumbnailIcon;
    public String trueName;
    /**
     * The prices are strings, so parse them before doing any arithmetic.
     */
    public String triagePrice;
    public String graphicPrice;
    public String videoPrice;
}
