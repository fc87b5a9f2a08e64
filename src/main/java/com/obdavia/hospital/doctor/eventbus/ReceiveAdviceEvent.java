package com.obdavia.hospital.doctor.eventbus;

/**
 * @description 接收医嘱
 */
public class ReceiveAdviceEvent {

}
