/*
 * Serializable record for one item; every string except id starts empty, while the numbers start
 * at zero.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

/**
 * 购物车商品
 */
public class CarGoodItem implements Serializable {
    public String id;
    public int gid;
    public int type;
    public String goods_attr = "";
    public String img = "";
    public String name = "";
    public double price;
    public int num;
    public int position;
    /**
     * price and amount are independent doubles here; nothing in this class computes one from the
     * other or from num.
     */
    public double amount;
    public boolean isSelecte;
    public double delivery_fee;
    public int edit_num;
}
