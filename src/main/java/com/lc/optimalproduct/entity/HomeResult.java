/*
 * Extends BaseModle with a data block combining four int flags with three lists, slides,
 * categories and goods, each created empty inside HomeData; data itself stays null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeResult extends BaseModle implements Serializable {

    public HomeData data;

    public class HomeData {
        public int is_pid;
        public int android_phone_login;
        public int is_login;
        public int is_repeat;
        public List<BannerItem> slide_list = new ArrayList<>();
        public List<ClassifyTabItem> category_list = new ArrayList<>();
        public List<GoodsItem> list = new ArrayList<>();
    }

}
