/*
 * Extends BaseModle with a top-level CountData paging block, null until assigned, beside an order
 * list created empty.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderResult extends BaseModle implements Serializable {

    public CountData count;
    public List<MyOrderItem> data = new ArrayList<>();

}
