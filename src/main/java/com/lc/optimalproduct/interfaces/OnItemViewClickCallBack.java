package com.lc.optimalproduct.interfaces;

/**
 * Reports a click inside a list row: the row position, an action name such as "分享" or "立即支付",
 * and the data that goes with it.
 */
public interface OnItemViewClickCallBack {
    void onItemViewClickCallBack(int position, String type, Object data);
}
