/*
 * Carries a uid and a tab. CarFragment acts on it only when uid is non-empty.
 */
package com.lc.optimalproduct.eventbus;

public class UserDataInfo {
    public String uid = "";
    public int tab;
}
