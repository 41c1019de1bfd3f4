/*
 * Response model for user details. It holds the inherited BaseModle fields plus a data object with
 * profile, parent and show_button values, bank card and identity fields, and two image strings.
 * The bank location, the *_true fields, bank_phone and both image fields start as empty strings
 * rather than null.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

public class UserInfoResult extends BaseModle {

    public InfoData data;

    /**
     * Non-static inner class, so each InfoData instance belongs to an enclosing UserInfoResult.
     */
    public class InfoData {
        public String id;
        public String user_no;
        public String nickname;
        public String avatar;
        public String mobile;
        public String create_time;
        /**
         * 上级
         */
        public String parent;
        /**
         * 是否显示更改信息按钮
         */
        public int show_button;

        //银行信息
        public String bank_name;  //银行名称
        public String bank_card;  //银行卡号
        public String bank_province ="";   //银行开户行所在省
        public String bank_city = "";   //银行开户行所在市
        public String bank_county = "";
        public String card_owner;   //持卡人
        public String card_name;
        public String id_card;  //身份证号
        public String bank_branch;  //开户支行名称
        public String id_card_true = "";
        public String bank_card_true = "";
        public String card_owner_true = "";
        public String bank_phone = "";

        public  String image1 = "";
        public String image2 = "";
    }
}
