/*
 * Extends BaseModle with one data string, null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;

/**
 * 验证码
 */
public class CodeResult extends BaseModle implements Serializable {
    public String data;
}
