/*
 * Extends BaseModle with a data block of monetary figures kept as strings plus one int flag; data
 * and each string stay null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

public class CommissionResult extends BaseModle {
    public DataResult data;

    public class DataResult {
        public String month_commission;
        public String withdraw_money;
        public String allowance;
        public String month_manage;
        public String other_income;
        /**
         * 1 when the member has set a pay password.
         */
        public int is_pay_pass;
    }
}
