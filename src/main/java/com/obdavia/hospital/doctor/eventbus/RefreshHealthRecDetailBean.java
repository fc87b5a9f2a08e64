/*
 * Serializable holder for one HealthRecDetailBean, passed to the constructor and kept in a public
 * field that callers can read or replace.
 */
package com.obdavia.hospital.doctor.eventbus;

import com.obdavia.hospital.core.entry.HealthRecDetailBean;
import com.melvarex.base.BaseSerializable;

public class RefreshHealthRecDetailBean extends BaseSerializable {
    public HealthRecDetailBean mHealthRecDetailBean;

    public RefreshHealthRecDetailBean(HealthRecDetailBean healthRecDetailBean) {
        mHealthRecDetailBean = healthRecDetailBean;
    }
}
