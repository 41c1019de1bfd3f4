/*
 * Extends BaseModle with a Serializable inner data block carrying nickname and uid; data stays
 * null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;

public class MemberLoginResult extends BaseModle implements Serializable {

    public LoginResult data;

    public class LoginResult implements Serializable {
        public String nickname;
        public String uid;
    }

}
