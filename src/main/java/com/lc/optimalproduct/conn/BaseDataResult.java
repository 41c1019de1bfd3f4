/*
 * BaseModle plus one string field, data, which starts out as an empty string.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseModle;

public class BaseDataResult extends BaseModle {
    public String data = "";
}
