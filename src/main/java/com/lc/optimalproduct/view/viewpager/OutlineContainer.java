package com.lc.optimalproduct.view.viewpager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame a JazzyViewPager page can be wrapped in; its first child is the page.
 */
public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }
}
