/*
 * Login response: inherited BaseModle fields plus a data object holding uid and mobile.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

public class WechatLoginResult extends BaseModle {


    public DataResult data;

    public class DataResult {

        public String uid;

        public String mobile;

    }
}
