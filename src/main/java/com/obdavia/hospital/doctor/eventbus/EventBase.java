/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.obdavia.hospital.doctor.eventbus;

public class EventBase {
}
