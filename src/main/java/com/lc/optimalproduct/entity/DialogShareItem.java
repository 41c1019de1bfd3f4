/*
 * Two share targets, each a text label paired with a mipmap resource id.
 */
package com.lc.optimalproduct.entity;

import com.lc.optimalproduct.R;

import java.util.ArrayList;
import java.util.List;

public enum DialogShareItem {
    WXHY("微信好友", R.mipmap.share_wx_friend), WXPYQ("微信朋友圈", R.mipmap.share_wx_circle);

    /**
     * Public and non-final, so reassigning a field changes that single shared constant for every
     * user.
     */
    public String name;
    public int imageId;

    DialogShareItem(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    /**
     * Returns a fresh mutable list, WXHY then WXPYQ, on each call.
     */
    public static List<DialogShareItem> GetList() {
        List<DialogShareItem> list = new ArrayList<>();
        list.add(DialogShareItem.WXHY);
        list.add(DialogShareItem.WXPYQ);
        return list;
    }

}
