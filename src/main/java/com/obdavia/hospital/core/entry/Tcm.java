package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Tcm extends BaseSerializable {

    public String medicineId;//中药id
    public String medicineName;//中药名称
    public String medicineCode;//中药编号
    public String equalSubstance;//等效物质
    public String cuttingSpecification;//截成几段、醋制、盐制+每盒几g，
    public String place;//产地
    public String advicePrice;//建议零售价
    public String specificationModel;//剂型+规格
    /**
     * The prices are doubles, while saleAmount is an int base quantity.
     */
    public double salePrice;//零售价
    public int saleAmount;//零售基数
    public double saleAmountPrice;//单价
    /**
     * count starts at 1, not 0.
     */
    public int count = 1;
}
