/*
 * Extends BaseModle with a data list of GoodsItem entries, created empty so it is never null.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchListResult extends BaseModle implements Serializable {
    public List<GoodsItem> data = new ArrayList<>();
}
