/*
 * Serializable goods line of an order; price and amount are strings, and num is the only numeric
 * field.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class MyOrderGoodsItem implements Serializable {
    public String gid;
    public String summary;
    public String img;
    public String name;
    public String goods_attr;
    public String price;
    public String amount;
    public String status_text;
    public int num;
}
