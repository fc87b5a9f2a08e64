/*
 * Groups the web page addresses read from configuration, each as an H5Url object; any address the
 * response leaves out stays null.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class AppConfigUrlResult extends BaseSerializable {
    public H5Url hospitalSetUrl;
    public H5Url doctorHelpUrl;
    public H5Url mgrHelpUrl;
    public H5Url schoolUrl;
    public H5Url onlineTrainUrl;
    public H5Url referralUrl;
    public H5Url communityUrl;
    public H5Url mangovUrl;
}
