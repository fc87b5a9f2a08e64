/*
 * Holds only the infusion id of a reminder result.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 输液提醒结果
 */
public class InfusionReminderResult extends BaseSerializable {
    private static final long serialVersionUID = -984233060810132543L;
    public String infusionId;
}
