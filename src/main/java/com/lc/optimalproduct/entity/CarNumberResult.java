/*
 * Extends BaseModle with a data block wrapping a single cart_num count; data itself stays null
 * until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;

/**
 * 购物车数量
 */
public class CarNumberResult extends BaseModle implements Serializable {

    public CarNumData data;

    public class CarNumData {
        public int cart_num;
    }

}
