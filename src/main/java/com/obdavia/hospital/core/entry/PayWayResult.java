/*
 * Carries a single payment info string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class PayWayResult extends BaseSerializable {

    public String payInfo;

}
