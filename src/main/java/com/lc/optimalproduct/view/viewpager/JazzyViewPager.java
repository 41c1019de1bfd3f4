package com.lc.optimalproduct.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager with a page transition effect. Adapters register each page object by position so the
 * page's view can be found again.
 */
public class JazzyViewPager extends ViewPager {
    private final Map<Integer, Object> objects = new HashMap<>();

    public enum TransitionEffect {
        /** The page shrinks as it moves out and grows as it moves in. */
        ZoomOut
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        setPageTransformer(false, effect != TransitionEffect.ZoomOut ? null : (page, position) -> {
            float scale = 1 - 0.5f * Math.min(1, Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }

    public void setObjectForPosition(Object obj, int position) {
        objects.put(position, obj);
    }

    public View findViewFromObject(int position) {
        Object object = objects.get(position);
        for (int i = 0; object != null && i < getChildCount(); i++) {
            if (getAdapter().isViewFromObject(getChildAt(i), object)) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
