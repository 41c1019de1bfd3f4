/*
 * Holds a resource id, zero by default, and a message string starting empty.
 */
package com.lc.optimalproduct.entity;

public class EmptyData {
    public int resId;
    public String messageStr = "";

}
