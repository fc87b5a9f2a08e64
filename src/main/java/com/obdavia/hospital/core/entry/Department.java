/*
 * A department node whose child departments sit in childList; isSelcted is a boxed Boolean, so it
 * can be null.
 */
package com.obdavia.hospital.core.entry;

import java.io.Serializable;
import java.util.List;

public class Department implements Serializable {

    private static final long serialVersionUID = -1698202306997688906L;
    public String departmentsId;
    public String departmentsName;
    public Boolean isSelcted;

    public  List<Department> childList;

    /**
     * Returns the name so any code that shows the object through toString displays it; it returns
     * null when the name is unset.
     */
    @Override
    public String toString() {
        return departmentsName;
    }
}
