/*
 * Stand-in for Baidu location's Address (com.baidu.location, an SDK that no registry serves): the address of a fix.
 */
package com.baidu.location;

public class Address {

    public final String address;

    Address(String address) {
        this.address = address;
    }
}
