/*
 * Serializable bundle of identifiers, amounts and flags; cart_id and gid start empty, the other
 * strings null, the flags false and address_id zero.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class ConfirmOrderInfoData implements Serializable {
    public String cart_id = "";
    public String gid = "";
    public boolean isCar;
    public boolean isOrder;
    public int address_id;
    public String order_no;
    public String total_price;
    public String out_trade_no;
    public boolean isSelf;
}
