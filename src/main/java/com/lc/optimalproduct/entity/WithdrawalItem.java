/*
 * Serializable withdrawal entry. order_id is an int and the other fields are strings; status
 * starts as "0".
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

/**
 * 提现记录item
 */
public class WithdrawalItem implements Serializable {

    public int order_id;
    public String amount;  //金额
    public String order_no;  //订单号
    public String list_type;
    public String create_time;  //申请时间
    public String status = "0";
    public String bank_card;
}
