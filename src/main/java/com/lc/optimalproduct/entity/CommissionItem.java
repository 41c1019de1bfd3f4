/*
 * Serializable row of five strings, all null until assigned; no value is parsed into a number
 * here.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class CommissionItem implements Serializable {
    public String bank_card;
    public String create_time;
    public String amount;
    public String status_text;
    public String status_txt;
}
