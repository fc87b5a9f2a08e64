/*
 * Holds only the reminder id of a medication reminder result.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 用药提醒结果
 */
public class MedicationReminderResult extends BaseSerializable {
    private static final long serialVersionUID = -8906686898819126297L;
    public String remindId;
}
