package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * //健康档案详情
 */
public class HealthRecDetailBean extends BaseSerializable {
    /**
     * creatTime is spelled as it stands, the same as the name used in HealthRecordBean.
     */
    public String creatTime; //创建记录时间
    public String relation;//成员关系
    /*---基本信息---*/
    public String delFlag;//删除标识
    public String age;//年龄
    public String updateBy;    //Uuid
    public String name; //姓名
    public String tel;//电话
    public String gender;//性别
    /**
     * Every field in this bean is a String, even age and the flag-like fields.
     */
    public String card;//社会保险卡编号
    public String createBy;//id
    public String id;//档案id
    public String updateTime;//修改时间
    /**
     * Both doctor flags are Strings, not booleans, as they are in HealthRecordBean.
     */
    public String isDoctorUpdate;//医生是否修改过
    public String isDoctorView;//医生是否查看过
    public String userId; //用户id
    public String currentAddress;
    public String nativePlace; //所属国家和地区
    /**
     * Declared among the fields; its position has no effect on anything.
     */
    private static final long serialVersionUID = 2715071030030109084L;

    /*-------生活与饮食习惯-------*/
    public String animalColumn;//动物
    public String education;//教育程度
    public String sportFunc;//运动功能
    public String environment;//环境
    public String dangerous;//有毒物质
    /**
     * A separate field from dangerous, so each value must be set on its own.
     */
    public String dangerous1;//粉尘物质
    public String drinking;//饮酒
    public String workUnits;//工作单位
    public String smoking;//吸烟
    public String fuelType;//烹调食物燃料
    public String kitchen;//厨房
    public String toilet;//厕所
    public String national;//民族

    /*-----健康与疾病-----*/
    public String diseaseHistory;//患病史
    public String vision;//眼睛视力
    public String hearing;//耳鼻喉听力
    public String cervical;//宫颈
    public String palace;//宫腔
    public String transfusion;//输血
    public String foot;//足
    public String urineAnalysis;//尿液分析
    public String usagedrug;//常用药物
    public String surgery;//手术
    public String vagina;//阴道分泌物
    public String vulva;//外阴
    public String fertility;//生育
    public String drinkingWater;//饮水
    public String exercise;//运动与体力活动
    public String vaccination;//预防接种与计划免疫
    public String hospitalization;//住院
    public String blood;//血液
    public String allergy;//过敏
    public String mammaryGland;//乳腺
    public String marital;//婚姻
    public String trauma;//外伤
    public String ophthalmology;//眼科
    public String familyHistory;//家族史
    public String other;//其他
}
