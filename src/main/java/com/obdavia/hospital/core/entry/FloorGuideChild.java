/*
 * A child entry of a floor guide, with building, name, office id and remarks.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class FloorGuideChild extends BaseSerializable {
    public String buildingName;
    public String name;
    public String officId;
    public String remarks;

    /**
     * Defaults to true, so new entries start closed.
     */
    public boolean isClose = true;
}
