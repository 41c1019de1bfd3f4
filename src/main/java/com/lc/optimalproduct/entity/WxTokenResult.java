/*
 * Holds the token, openid and unionid of the reply; access_token is reachable only through its
 * getter.
 */
package com.lc.optimalproduct.entity;

/**
 * WeChat sns/oauth2/access_token reply.
 */
public class WxTokenResult {
    private String access_token;
    public String openid;
    public String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
