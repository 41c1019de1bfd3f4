/*
 * Extends BaseModle with a data list of AreaItem regions, created empty so it is never null until
 * reassigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaResult extends BaseModle implements Serializable {
    public List<AreaItem> data = new ArrayList<>();
}
