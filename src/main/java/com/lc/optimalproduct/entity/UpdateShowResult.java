/*
 * Extends BaseModle with a data block wrapping one int status, zero by default; data stays null
 * until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;

public class UpdateShowResult extends BaseModle implements Serializable {
    public ResultData data;

    public class ResultData {
        public int status;
    }
}
