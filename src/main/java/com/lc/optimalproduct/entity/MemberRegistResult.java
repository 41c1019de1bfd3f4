/*
 * Extends BaseModle with a Serializable inner data block holding one uid string; data stays null
 * until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;

public class MemberRegistResult extends BaseModle implements Serializable {

    public RegistResult data;

    public class RegistResult implements Serializable {
        public String uid;
    }

}
