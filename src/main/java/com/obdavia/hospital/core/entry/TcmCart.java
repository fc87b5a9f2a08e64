/*
 * A cart line for one medicine; only medicineId and medicinalCount lack GsonExclude, while the
 * other five fields carry it.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;
import com.melvarex.base.util.GsonExclude;

public class TcmCart extends BaseSerializable {//用于发给服务器

    public String medicineId;//中药id
    @GsonExclude
    public String medicineName;//中药名称
    @GsonExclude
    public double salePrice;//零售价
    @GsonExclude
    public double saleAmountPrice;//单价
    /**
     * Starts true, so a new cart line is checked by default.
     */
    @GsonExclude
    public boolean isCheck = true;
    @GsonExclude
    public String cartId;
    public int medicinalCount;

}
