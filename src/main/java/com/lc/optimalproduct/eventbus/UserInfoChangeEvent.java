/*
 * Event carrying a nickname and an avatar string, both starting empty rather than null.
 */
package com.lc.optimalproduct.eventbus;

public class UserInfoChangeEvent {

    public String nickName = "";
    public String avatar = "";
}
