/*
 * Empty class with no members; an instance conveys nothing but its type.
 */
package com.obdavia.hospital.doctor.eventbus;

public class RefreshEvent {
}
