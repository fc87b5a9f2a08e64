/*
 * Names a package and carries its service description as text.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class PackageContent extends BaseSerializable {

	public String packageName;
	public String serviceInfo;
}
