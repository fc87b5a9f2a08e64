/*
 * Contract details for a family: effective dates, a release reason, signature images, price and
 * period, the two signing flags, package items and members.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

/**
 * 家庭的合同详情
 */
public class FamilyDetail extends BaseSerializable {

    /**
     * effectEndDate : 2018-01-17
     * releaseReason :
     * effectStartDate : 2017-10-18
     * doctorSignImage : f2ef1d0f7b5a42cbb88eeb3a7b00f772
     * userSignImage :
     * price : 500.0
     * period : 3
     */

    public String effectEndDate;
    public String releaseReason;
    public String effectStartDate;
    public String doctorSignImage;
    public String userSignImage;
    /**
     * price is a double while period stays a string, matching the sample values above.
     */
    public double price;
    public String period;

    /**
     * 签名两种状态，一种是签名，一种是签完。
     * 1是自己已签  0是未签   自己是用人的身份
     * 1是自己已签  0是未签   背代表是定制的身份
     */
    public int isUserSign;
    /**
     * isDoctorSign uses the same int values as isUserSign, 1 for signed and 0 for unsigned.
     */
    public int isDoctorSign;

    public List<PackageContent> listPackageInfo;

    public List<FamilyMember> listFamily;
}
