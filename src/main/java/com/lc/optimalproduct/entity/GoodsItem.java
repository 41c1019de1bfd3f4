/*
 * Serializable goods entry; o_price and price are doubles but promote_price and commission1 are
 * strings, so only the first two can be used in arithmetic without parsing.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class GoodsItem implements Serializable {
    public int id;
    public String name;
    public String img;
    public String summary;
    public double o_price;
    public double price;
    public String promote_price;
    public int sales;
    public int is_recom;
    public int delivery_type;
    public int is_promote;
    public int status;
    public int is_del;
    public int goods_type;
    public int cid;
    public String commission1;
}
