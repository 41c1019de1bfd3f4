/*
 * Extends BaseModle with a data block for one order: goods lines and delivery entries as lists
 * created empty, plus status codes, amounts and contact strings.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsResult extends BaseModle implements Serializable {
    public DetailsResult data;

    public class DetailsResult {
        public int id;
        public List<OrderDetailsGoodsItem> order_goods = new ArrayList<>();
        public List<LogisticsItemData> delivery = new ArrayList<>();
        public String order_no;
        /**
         * Int codes such as pay_state, status and shipping sit beside separate text strings;
         * nothing here keeps them in step, so changing one leaves the other as it was.
         */
        public int pay_state;
        public int pay_method;
        /**
         * delivery_num and the four text fields start empty, so they stay non-null until
         * overwritten.
         */
        public String delivery_num = "";
        public int is_refund;
        public String name;
        public int status;
        public String delivery_fee;
        public String address;
        public String tel;
        public String remarks;
        public String totalAmount;
        public String pay_cash;
        public String create_time;
        public String out_trade_no;
        public int shipping;
        public String status_text = "";
        public String pay_state_text = "";
        public String shipping_text = "";
        public String delivery_text = "";
        public String pay_name;
    }
}
