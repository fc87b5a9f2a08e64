/*
 * Models one menu function or widget entry: its name, order, icon, group, editing and
 * recommendation flags, badge settings, and show and dismiss times. It can be built empty or from
 * a name, sequence and icon resource, and it is copied through clone().
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * //功能Model
 */

public class FunctionBean extends BaseSerializable implements Cloneable {
    private static final long serialVersionUID = 3915823842574379572L;
    public int menu_sequence;// 功能名的序列
    public String menu_name;// 功能名称
    public String badgeStartTime;
    public int imgResId;//功能图标
    public String groupId;//其所在的组
    public String groupName;
    public boolean isEdit; // 是否在编辑状态
    public boolean isRecommon; // 是否显示在推荐中
    public boolean isTitle;
    public String menu_id;
    public String introduce;

    /**
     * 是否被添加
     */
    public String isAdd;

    public String readNumBadgeAction;//角标判断
    public String is_show;

    public String pSize;//小红点总数
    public String numBadgeUrl;//数字角标的图片地址
    public String iconBadgePos;//小红点位置
    public String iconBadgeUrl;//小红点

    public int widgetId;//控件ID
    public String widgetName;//控件名称
    public String remindType;
    /**
     * Starts at -1 rather than 0 until a time is assigned; nextDismissTime below does the same.
     */
    public long nextShowTime = -1L;//下次显示时间
    public long nextDismissTime = -1L;//下次消失时间
    public String textContent;//文字内容
    public String expandInfo;//扩展参数
    public String icon;
    public String groupMenuId;
    public String menuSequence;
    public int groupSort;//模块的顺序
    public String badgeVersion;
    public String badgeType;
    public String badgeEndTime;

    public FunctionBean() {
    }

    /**
     * Sets only the name, sequence and icon resource; every other field keeps its default,
     * including -1 for the show and dismiss times.
     */
    public FunctionBean(String menu_name, int sequence, int imgResId) {
        this.menu_name = menu_name;
        this.menu_sequence = sequence;
        this.imgResId = imgResId;
    }

    /**
     * Copies the object through super.clone(). If that throws CloneNotSupportedException, the
     * stack trace is printed and null is returned, so callers that use the copy should allow for
     * null.
     */
    @Override
    public Object clone() {
        FunctionBean mineDxyyAppBean = null;
        try {
            mineDxyyAppBean = (FunctionBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return mineDxyyAppBean;
    }
}
