/*
 * Serializable monthly row; the amount strings default to "0" and month to empty, so unset fields
 * read as zero rather than null.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class EarningsItem implements Serializable {
    public String month = "";
    public String ad = "0";
    public String red = "0";
    public String manage = "0";
    public String other_income = "0";
    public String total = "0";
}
