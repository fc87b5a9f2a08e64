package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class DynamicStyleBean extends BaseSerializable {

    //outline for 轮播
    public double pageRatio;
    public boolean infinite;
    public double aspectRatio;
    /**
     * indicatorMargin and autoScroll are strings, so numeric values must be read as text.
     */
    public String indicatorMargin;
    public String autoScroll;

    //bgColour for 垂直列表
    public String bgImgUrl;//背景图片

    //: outline for 工具，垂直
    public String hGap;//图水平间距
    public String vGap;//图文垂直间距

    //indicatorWidget：
    public String indicatorHeight;//指示点高度
    public String indicatorGravity;//指示点对齐方式: start,center,end
    public String indicatorPosition;//指示点位置：top, centerTop,horizontalTop,bottom, center,horizontalBottom,bottom
    public String indicatorImg1;//指示图片
    public String column;//列
    public String indicatorImg2;//选中的指示图片
    public String indicatorGap;//指示点间距


    public String bgColor;
    /**
     * margin and padding are int arrays that stay null until set; their length is not checked.
     */
    public int[] margin;
    public int[] padding;


}
