/*
 * A hospital's payment merchant settings: merchant code and name, an enable flag held as a string,
 * and a link, each noted above its field.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Creditcard extends BaseSerializable {

//    id:"组合APPid主键
    public String id;
//    hospitalId:"医院Id"
    public String hospitalId;
//    merchantCode:"商户号"
    public String merchantCode;
//    merchantName:"商户名称"
    public String merchantName;
//    isEnable:"0: 禁用,1:启用"
    public String isEnable;
//    linkUrl:"访问连接 "
    public String linkUrl;

}
