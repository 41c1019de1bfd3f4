/*
 * Serializable order summary with int status codes beside a status_text string, plus a list of
 * MyOrderGoodsItem lines created empty.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderItem implements Serializable {
    public int id;
    public String order_no;
    public String out_trade_no;
    public String pay_cash;
    public int order_status;
    public int status;
    public String status_text;
    public int shipping;//物流
    public int refund_type;//退款

    public List<MyOrderGoodsItem> order_goods = new ArrayList<>();
}
