/*
 * Serializable department record carrying its id, its name, a doctor count and the list of
 * WorkMate entries. The count is a stored field and is not computed from the list.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class WorkMateDepartment extends BaseSerializable {

    public String departmentsId;
    public int countDoctor;
    public String departmentsName;
    public List<WorkMate> doctorList;


    private static final long serialVersionUID = -5732724509057712551L;
}
