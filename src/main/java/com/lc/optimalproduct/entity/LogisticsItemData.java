/*
 * Serializable pair of time and status strings, both null until assigned.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class LogisticsItemData implements Serializable {
    public String time;
    public String status;
}
