/*
 * Carries a floor guide entry with its url and text, plus a nested list of child entries.
 */
package com.obdavia.hospital.core.entry;

import java.util.List;

public class FloorGuide {

    public String url;
    public String name;
    public String officId;
    public String remarks;
    public String content;
    public List<FloorGuideChild> childList;
}
