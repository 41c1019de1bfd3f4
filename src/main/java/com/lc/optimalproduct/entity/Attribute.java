/*
 * Named attribute with a list of selectable values; the name and the list both start empty rather
 * than null.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Attribute implements Serializable {
    public String name = "";
    public List<AttrValues> values = new ArrayList<>();

    public class AttrValues {
        /**
         * Starts false for every value, and nothing in this class sets it, so the selection state
         * is kept by whatever code changes it.
         */
        public boolean isChoose;
        public int sort;
        public int attr_id;
        public int attr_num;
        public double attr_price;
        public int goods_id;
        public int goods_attr_id;
        public String attr_value;
    }
}
