/*
 * Extends BaseModle with a data block holding a bglist of ShareItem entries created empty; data
 * stays null until assigned.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.base.BaseModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareResult extends BaseModle implements Serializable {
    public ShareData data;

    public class ShareData {
        public List<ShareItem> bglist = new ArrayList<>();
    }
}
