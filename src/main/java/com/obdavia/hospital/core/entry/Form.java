/*
 * Describes a submittable form: key, id, name, notes, post url and type, callback url, show flag,
 * and doctor and hospital ids.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Form extends BaseSerializable {
    public String formKey;//key
    public String id;
    public String name;
    public String notes;
    public String postUrl;
    public String postType;
    public String doctorId;
    public String callbackUrl;
    public String isShow;
    public String hospitalId;
}
