/*
 * Holds a consultation string and a url for a hospital introduction.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class HospitalIntro extends BaseSerializable {
    public String consultation;
    public String url;
}
