/*
 * Totals holder where num is an int and the amounts and fee are strings.
 */
package com.lc.optimalproduct.entity;

public class Totaldata {
    public String delivery_fee;
    public int num;
    public String totalAmount;
    public String total;
}
