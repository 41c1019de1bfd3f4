/*
 * Extends BaseModle with a data block pairing one MemberData with a PerformanceItem list created
 * empty; data and member stay null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerformanceListResult extends BaseModle implements Serializable {
    public PerformanceData data;

    /**
     * Overlaps PerformanceItem but differs: a single grade_img string, and int discount_grade and
     * show_total.
     */
    public class MemberData {
        public int id;
        public String nickname;
        public String month_score;//当月业绩
        public String total_score;//累计业绩
        public String user_no;//序号
        public String grade_img;//会员身份
        public int discount_grade;//折扣等级
        public int show_total;//购物券
        public String grade_name;
    }

    public class PerformanceData {
        public MemberData member;
        public List<PerformanceItem> list = new ArrayList<>();

    }
}
