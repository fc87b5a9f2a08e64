/*
 * One drug search hit: approval data, indications, usage and dosage, safety notes, maker, storage,
 * image and more, every field a string with no default.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 搜索西药-实体类
 */
public class SearchDrug extends BaseSerializable{

    public String adaptiveRange;
    public String adverseReaction;
    public String approvalDate;
    public String approvalNumber;
    public String attentionMatters;
    public String dosageForm;
    public String drugInteraction;
    public String drugName;
    public String electionParty;
    public String indication;
    public String ingredients;
    public String manufacturingEnterprise;
    public String performance;
    public String pharmacologicalAction;
    public String specifications;
    public String storeUp;
    public String taboo;
    public String termOfValidity;
    public String unfitCrowd;
    public String usageDosage;
    /**
     * A single string named ids; nothing in this class splits it into parts.
     */
    public String ids;
    public String imageUrl;
    public String medicinalParts;

}
