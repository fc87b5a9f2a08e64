/*
 * Empty class with no members, so an instance conveys nothing but its type.
 */
package com.obdavia.hospital.doctor.eventbus;

public class SimpleEvent {
}
