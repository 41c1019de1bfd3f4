/*
 * Extends BaseModle with a data block grouping a member profile and a counters block, both inner
 * classes; this MemberInfo is separate from the top-level MemberInfo class, holds every value as a
 * string, and only grade_name starts empty.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;

public class MyResult extends BaseModle implements Serializable {
    public MyData data;

    /**
     * Both references stay null until assigned, so readers must check member and count before use.
     */
    public class MyData {
        public MemberInfo member;
        public countInfo count;
    }

    /**
     * Mixes int counters with string fields such as the amounts and child_num, which need parsing
     * before arithmetic.
     */
    public class countInfo {
        public String my_order_amount;
        public int has_not_read;
        public int wait_re;
        public String child_num;
        public String spread_fee;
        public String child_order_amount;
        public int refund_num;
        public int wait_pay;
    }

    public class MemberInfo {
        public String id;
        public String user_no;
        public String nickname;
        public String openid;
        public String avatar;
        public String password;
        public String mobile;
        public String pid;
        public String pid2;
        public String integration;
        public String totalConsume;
        public String balance;
        public String commision;
        public String balance0;
        public String commision0;
        public String grade_name = "";
    }

}
