/*
 * Extends BaseModle with a data list of CarGoodItem entries, created empty so it is never null.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarListResult extends BaseModle implements Serializable {

    public List<CarGoodItem> data = new ArrayList<>();
}
