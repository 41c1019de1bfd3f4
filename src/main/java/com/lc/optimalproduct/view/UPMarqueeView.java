/*
 * Cycles its children with a ViewFlipper. setViews swaps in new rows and restarts the cycle, and
 * slide builds the move used for rows entering and leaving.
 */
package com.lc.optimalproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows its rows one at a time, each moving up out of view for the next every three seconds.
 */
public class UPMarqueeView extends ViewFlipper {

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Values are fractions of the view's own height. The incoming row rises from one height
        // below; the outgoing row leaves by one height upward.
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setViews(List<View> views) {
        removeAllViews();
        for (View view : views) {
            // Detaches a view that already has a parent first, since addView throws
            // IllegalStateException for such a view.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        startFlipping();
    }
}
