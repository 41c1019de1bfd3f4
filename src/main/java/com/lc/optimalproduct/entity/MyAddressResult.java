/*
 * Extends BaseModle with a data list of MyAddressItem entries, created empty so it is never null.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyAddressResult extends BaseModle implements Serializable {
    public List<MyAddressItem> data = new ArrayList<>();
}
