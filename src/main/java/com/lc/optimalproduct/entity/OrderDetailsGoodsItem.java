/*
 * Serializable goods line in order details; refund state is kept both as int codes and as text
 * strings, and img starts empty.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class OrderDetailsGoodsItem implements Serializable {
    public String id;
    public String gid;
    public String summary;
    public String img = "";
    public String name;
    public String goods_attr;
    public String price;
    public String amount;
    public int num;
    public int refund_status;
    public String refund_status_text;
    public int refund_type;
    public String refund_type_text;
}
