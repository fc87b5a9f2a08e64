/*
 * Details of one person added for visits; all fields, including the numeric relation and sex
 * codes, are strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class PersonInfo extends BaseSerializable {

	public String health_record_id;//添加就诊人的主键ID,如需对该就诊人进行编辑或删除，需要传相对应的ID
	public String relation;//与就诊人的关系ID，本人：0，子女：1，配偶：2，父母：3，兄弟姐妹：4，朋友：5，其他亲戚：6，同事：7，同学：8，其他：9
	public String name;//真实姓名
	public String phone_num;//手机号码
	public String sex;//性别：0-》女  1-》男
	public String age;//年龄
}
