/*
 * Member id plus a balance string defaulting to "0.00"; MyResult declares its own, separate
 * MemberInfo.
 */
package com.lc.optimalproduct.entity;

public class MemberInfo {
    public String id;
    public String balance = "0.00";
}
