/*
 * Holds a user's login profile: identity, department and title, consultation prices and free
 * flags, IM credentials, coin counts and hospital data. Two getters resolve the hospital by using
 * the direct fields when they are not empty, otherwise defHospital, and a fixed value when both
 * are missing.
 */
package com.obdavia.hospital.core.entry;

import android.text.TextUtils;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class LoginInfo extends BaseSerializable {
    private static final long serialVersionUID = 5825588194839150984L;
    public String id;
    public String mobile;
    public String trueName;
    public String birthday;//生日
    public String gender;//性别
    public String reason;//签名
    public List<Image> imageList;
    public String thumbnailIcon;
    public String video;
    public String videoLength;
    public String videoPrice;
    public String departmentsId;
    public String departmentsName;
    public String skilled;
    public String countEvaluation;//星级
    public String countOrder;// 问诊总数
    public String hospitalId;
    public String hospitalName;
    public String positionaltitlesId;//职称id
    public String positionaltitlesName;//职称
    public String doctorId;
    public String graphic;
    public String graphicLength;
    public String graphicNumber;
    public String graphicPrice;
    public String imToken;
    public String imUserId;
    public boolean isConnectedRong;
    public String status;
    public String isManager;
    public int DXcoin;
    public String free1;//问诊是否免费
    public String free2;// 视频会诊是否免费
    public String free3;//图文问诊是否免费
    public int DXCoinTotal;
    public int dayType;
    /**
     * Fallback source for getHospitalId and getHospitalName when hospitalId or hospitalName is
     * null or empty.
     */
    public Hospital defHospital;

    /**
     * Returns hospitalId if it is not empty, otherwise defHospital's id, otherwise "0".
     * TextUtils.isEmpty treats null and "" alike. For example, hospitalId "" with defHospital null
     * gives "0", and hospitalId null with defHospital.hospitalId "12" gives "12".
     */
    public String getHospitalId() {
        if (!TextUtils.isEmpty(hospitalId)) {
            return hospitalId;
        } else {
            return defHospital == null || TextUtils.isEmpty(defHospital.hospitalId) ? "0" : defHospital.hospitalId;
        }
    }

    /**
     * Follows the same order as getHospitalId, but the final fallback is an empty string instead
     * of "0".
     */
    public String getHospitalName() {
        if (!TextUtils.isEmpty(hospitalName)) {
            return hospitalName;
        } else {
            return defHospital == null || TextUtils.isEmpty(defHospital.hospitalName) ? "" : defHospital.hospitalName;
        }
    }
}
