/*
 * Serializable type with no fields of its own, so only its class identifies it.
 */
package com.obdavia.hospital.doctor.eventbus;

import com.melvarex.base.BaseSerializable;

public class SignalEvent extends BaseSerializable{
}
