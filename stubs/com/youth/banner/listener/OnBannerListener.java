// Stand-in for banner 1.x: tap on a page; position indexes the images list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
