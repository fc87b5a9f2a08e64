/*
 * A single catch-all item for dynamic page sections, carrying fields for tools, notices, config
 * modules, function menus, bulletins, hospitals and doctors in one flat class. Each section fills
 * only the fields it uses and leaves the rest null, zero or false.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class DynamicItemsBean extends BaseSerializable {
    /**
     * tips : 出售，求购，招工，招聘，出…点击获得详细信息 ...
     */
    public String is_share;//是否允许分享 1是,0否,没值当做允许
    public String image_url;
    /**
     * indexNoticeBeanList and bulletList are plain strings, not lists, so any nested list arrives
     * as text and has to be parsed separately.
     */
    public String indexNoticeBeanList;   //消息列表
    public String tips;

    //工具的静态的数据
    public int imgResId;
    public String name;

    //消息公告的当个消息
    public String createDate;
    public int type;
    public String articleId;
    public String description;

    /*ConfigModuleBean*/

    public String dataQueryParam;
    public String link;//1是链接，0是原生页（dataQueryParam中的URL设置原生页名称）
    public String link_name;
    public String link_url;
    public String label;//标签
    public String menu_id;//栏目id
    public String menu_name;//栏目名称
    public int menu_sequence;//序号（显示顺序）

    public String bean;

    public String thumbnailIcon;

    public String trueName;

    public String attachedHospital;

    public String doctorId;

    /**
     * 是否是第一条
     */
    public boolean isFirst;


    public String link_id;
    public boolean canGo;

    /*List<FunctionBean>*/

    public String url;
    public String icon;

    public String bizId;  //菜单ID

    /*List<BulletinBean>*/
    public String title;
    public String summary;
    public String moreUrl;
    public String types;
    public String image;
    public String bulletList;

    public String address;
    public String hospitalId;
    public String hospitalName;
    public String introduction;
    public String graphicPrice;
    public String positionaltitlesName;
    public String skilled;
    public String videoPrice;
    public String tel;
    public int height;

    /**
     * Each item can carry its own DynamicStyleBean, in addition to the section-level style in
     * DynamicDataBean.
     */
    public DynamicStyleBean style;
    public String departmentsName;

    public String imUserId;
    public int showTitle;
    /**
     * imageResId and imgResId are two separate int resource ids, so set the one that the reading
     * code uses.
     */
    public int imageResId;
    public  String auditStatus;
}
