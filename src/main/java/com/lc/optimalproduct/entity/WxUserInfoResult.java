/*
 * Holds the nickname and avatar URL of the reply, read directly or through getters.
 */
package com.lc.optimalproduct.entity;

/**
 * WeChat sns/userinfo reply.
 */
public class WxUserInfoResult {
    public String nickname;
    public String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
