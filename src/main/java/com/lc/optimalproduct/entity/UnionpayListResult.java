/*
 * Holds parameter, order_no and msg strings and renders them through toString.
 */
package com.lc.optimalproduct.entity;

public class UnionpayListResult {
    public String parameter;
    public String order_no;
    public String msg;

    /**
     * Quotes each value and prints null as 'null', e.g. UnionpayListResult{parameter='a',
     * order_no='null', msg='null'}.
     */
    @Override
    public String toString() {
        return "UnionpayListResult{" +
                "parameter='" + parameter + '\'' +
                ", order_no='" + order_no + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
