/*
 * Extends BaseModle with a data block pairing a MessageItem list, created empty, with a CountData
 * paging block that stays null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.util.ArrayList;
import java.util.List;

public class MessageResult extends BaseModle {
    public DataResult data;

    public class DataResult {
        public List<MessageItem> list = new ArrayList<>();
        public CountData count;
    }
}
