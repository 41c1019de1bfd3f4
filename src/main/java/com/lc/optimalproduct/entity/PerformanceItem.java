/*
 * Serializable ranking row; score strings start empty, grade_img2 is a list created empty, and
 * discount_grade is a string here but an int in PerformanceListResult.MemberData.
 */
package com.lc.optimalproduct.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerformanceItem implements Serializable {
    public int id;
    public String nickname = "";
    public String month_score = "";//当月业绩
    public String total_score = "";//累计业绩
    public String user_no = "";//序号
    public String grade_img1 = "";//会员身份
    public List<String> grade_img2 = new ArrayList<>();//生效购物券
    public String grade_name = "";
    public String discount_grade;
    public int show_total;
}
