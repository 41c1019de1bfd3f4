/*
 * Plain holder of an address, a name and a mobile string, all null until assigned.
 */
package com.lc.optimalproduct.entity;

public class AddressData {
    public String address;
    public String name;
    public String mobile;
}
