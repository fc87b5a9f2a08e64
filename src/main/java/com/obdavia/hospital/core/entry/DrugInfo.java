package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class DrugInfo extends BaseSerializable {
    /**
     * Same price and flag fields as Drug, all strings, plus the full label details below.
     */
    public String discountPrice;
    public String drugId;
    public String drugName;
    public String imageUrl;
    public String manufacturingEnterprise;
    public String originalPrice;
    public String specifications;
    /**
     * stock is a string, so any quantity check needs parsing first.
     */
    public String stock;
    public String isSpecialOffer;
    public String contenHtml;//地址
    public String isOtc;//	0否/1是
    public String isRecommend;//	Y	0否/1是
    public String indication;//	Y	适应症
    public String termOfValidity;//	Y	有效期
    public String dosageForm;//	Y	剂型
    public String usageDosage;//	Y	用法用量
    public String adverseReaction;//	Y	不良反应
    public String taboo;//	Y	禁忌
    public String attentionMatters;//	Y	注意事项
    public String pharmacologicalAction;//	Y	药理作用
    public String ingredients;//	Y	成分
    public String drugInteraction;//	Y	药物相互作用
    public String approvalNumber;//	Y	批准文号
    public String approvalDate;//	Y	批准日期
    public String isMedicalInsurance;
    public String drug_category;
    //判断是否收藏
    public String storeUp;
}
