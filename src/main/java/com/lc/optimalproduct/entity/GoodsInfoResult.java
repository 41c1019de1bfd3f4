/*
 * Extends BaseModle with a data block pairing an is_repeat int with a GoodsInfo; both data and
 * goods stay null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;

public class GoodsInfoResult extends BaseModle implements Serializable {
    public GoodsInfoData data;

    public class GoodsInfoData {
        public int is_repeat;
        public GoodsInfo goods;
    }
}
