/*
 * Empty class whose instances carry no data, only their type.
 */
package com.obdavia.hospital.doctor.eventbus;

public class NotifyEvent {
}
