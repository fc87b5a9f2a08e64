/*
 * Supplies the lock object AudioLevelMonitor waits on between reads.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

/**
 * 提供用于同步等待的锁对象
 */

public abstract class LockHolder {
    Object lock = new Object();
}
