/*
 * Reports a download's progress as a current value against a maximum, both ints.
 */
package com.obdavia.hospital.core.entry;

import java.io.Serializable;

public class ApkDownloadData implements Serializable {

    private static final long serialVersionUID = 5002666772101723398L;

    public int progress;

    public int max;

}
