/*
 * Certificate data: an effective date as text, the images that make up the certificate and an
 * image type label.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class Cert extends BaseSerializable {
    /**
     * licenseEffectiveDate : 2018-01-04
     * imageList : [{"imageId":"3A1BBA10-E3D4-4C52-ADDA-54FA9FC322C7","imageUrl":"212","imageType":"doctor_licenseImage_2"},{"imageId":"7EEFA50F-8FD1-4BE3-92E4-50D84591DE9E","imageUrl":"神秘地址1","imageType":"scope_of_business_1"},{"imageId":"8C37BF43-1118-4231-85A5-B1435B7DA649","imageUrl":"神秘地址1","imageType":"scope_of_business_2"},{"imageId":"BCF3376E-377C-4645-B7D3-AFCAA0280345","imageUrl":"212","imageType":"doctor_licenseImage_1"},{"imageId":"FEC2F754-9A1B-453B-AA81-26ACBA079456","imageUrl":"神秘地址","imageType":"scope_of_business_3"}]
     * imageType : 营业证
     */

    public String licenseEffectiveDate;
    /**
     * Per the sample above, each Image carries an id, a url and a type tag, so one Cert can hold
     * several images of different kinds, such as the two licence pages and three business scope
     * pages shown.
     */
    public List<Image> imageList;
    public String imageType;
}
