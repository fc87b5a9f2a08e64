/*
 * Pairs a form name and key with a drug category string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class FormType extends BaseSerializable {
    public String formName;
    public String formKey;
    public String drug_category;
}
