/*
 * Empty class with no members; an instance carries only its type.
 */
package com.obdavia.hospital.doctor.eventbus;

public class ResetEvent {
}
