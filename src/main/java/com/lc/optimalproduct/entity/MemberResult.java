/*
 * Extends BaseModle with a data block splitting MemberItem rows into is_buy and no_buy lists, both
 * created empty; data itself stays null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberResult extends BaseModle implements Serializable {
    public DataResult data;

    public class DataResult {
        public List<MemberItem> is_buy = new ArrayList<>();
        public List<MemberItem> no_buy = new ArrayList<>();
    }
}
