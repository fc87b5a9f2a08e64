/*
 * Pairs a local image file with info text for a banner being edited.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.io.File;

public class EditBanner extends BaseSerializable {

    private static final long serialVersionUID = -358025326554591288L;

    public File file;
    public String info;
}
