/*
 * Extends BaseModle with a data block nesting cart data (a goods list and a Totaldata), a
 * MemberInfo and a MyAddressItem; only the goods list is created up front, so every other
 * reference stays null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfrimOrderResult extends BaseModle implements Serializable {

    public ConfrimResult data;

    public class ConfrimResult implements Serializable {
        public Goodsdata cartdata;
        public MemberInfo member;
        public MyAddressItem defaultAddress;
    }

    public class Goodsdata {
        public List<CarGoodItem> goods = new ArrayList<>();
        public Totaldata total;
    }

}
