/*
 * Event object holding a province, a city and a county, each as a name plus an integer id.
 */
package com.lc.optimalproduct.eventbus;

/**
 * @desc 省市区
 */

public class AreaInfoEvent {
    public String province_name;
    public int province_id;
    public String city_name;
    public int city_id;
    public String county_name;
    public int county_id;
}
