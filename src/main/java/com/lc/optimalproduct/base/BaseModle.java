/*
 * Common response fields: numeric code, plus msg and desc defaulting to empty strings.
 */
package com.lc.optimalproduct.base;

import java.io.Serializable;

public class BaseModle implements Serializable {

    public int code;
    public String msg = "";
    public String desc = "";
}
