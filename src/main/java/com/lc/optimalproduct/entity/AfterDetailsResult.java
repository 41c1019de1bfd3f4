/*
 * Extends BaseModle with a data block grouping a UserAddressData, two AddressData addresses and
 * one goods record; none of these references is created here, so each stays null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

public class AfterDetailsResult extends BaseModle {

    public ResultData data;

    /**
     * Inner, non-static class: creating one with plain new needs an enclosing AfterDetailsResult
     * instance.
     */
    public class ResultData {

        public UserAddressData user_address;
        public AddressData address;
        public AddressData refund_address;
        public GoodsData good;

    }

    public class GoodsData {
        public int id;
        public int gid;
        public int goods_num;
        public String goods_name;
        public String goods_attr;
        public String refund_status_text;
        public String goods_price;
        public String goods_amount;
        public String goods_img;
        public int is_show_num;
    }
}
