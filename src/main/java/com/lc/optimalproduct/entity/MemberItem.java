/*
 * Serializable member row; pid is an int while every other field is a string, null until assigned.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class MemberItem implements Serializable {
    public String create_time;
    public String nickname;
    public String user_status;
    public String avatar;
    public String user_no;
    public int pid;
    public String p_nickname;
    public String p_user_no;
    public String mobile;
}
