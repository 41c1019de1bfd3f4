/*
 * Extends BaseModle with a data block holding a LogisticsItemData list, created empty, plus
 * address, mobile and nickname strings that stay null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogisticsResult extends BaseModle implements Serializable {
    public DataResult data;

    public class DataResult {
        public List<LogisticsItemData> delivery = new ArrayList<>();
        public String address;
        public String mobile;
        public String nickname;
    }
}
