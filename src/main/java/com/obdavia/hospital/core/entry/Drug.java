/*
 * A drug listing entry; the flag fields hold "0" or "1" as text, and the prices and stock are
 * strings too.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Drug extends BaseSerializable {
    /** 药品主键*/
    public String drugId;
    public String drugName;
    public String imageUrl;
    public String originalPrice;
    public String discountPrice;
    public String stock;//库存
    public String isSpecialOffer;//0不打折/1打折
    public String isOtc;//0非otc/1otc
    public String isRecommend;//0不推荐/1推荐
    public String isMedicalInsurance;
}
