/*
 * Serializable address holding both names and numeric ids for province, city and county; strings
 * start empty, ints including is_default start at zero.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class MyAddressItem implements Serializable {
    public int id;
    public String province_name = "";
    public String city_name = "";
    public String county_name = "";
    public String address = "";
    public String consignee = "";
    public String tel = "";
    public int province;
    public int city;
    public int county;
    public int is_default;
}
