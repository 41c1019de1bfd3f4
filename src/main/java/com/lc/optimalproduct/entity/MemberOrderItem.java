/*
 * Serializable order row with amounts kept as strings and a nested Member, which stays null until
 * assigned.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;

public class MemberOrderItem implements Serializable {

    public String order_no;
    public String totalAmount;
    public String give_commission1;
    public String create_time;
    public Member member;

    public class Member {
        public String nickname;
        public String user_no;
        public String user_status;
    }

}
