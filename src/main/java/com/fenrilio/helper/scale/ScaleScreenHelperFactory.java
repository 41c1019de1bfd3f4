/*
 * Rescales an inflated view tree, laid out for a 360dp-wide design, to the current screen width.
 * loadViewGroup computes the factor, and scale applies it recursively to each view. Each view gets
 * its positive layout sizes, margins, paddings and TextView text size multiplied. Every call
 * multiplies again, so a tree should be scaled only once.
 */
package com.fenrilio.helper.scale;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales an inflated view tree, laid out for a screen 360dp wide, to the width of this screen:
 * sizes, margins, paddings and text sizes.
 */
public class ScaleScreenHelperFactory {

    private static final ScaleScreenHelperFactory INSTANCE = new ScaleScreenHelperFactory();
    private static final float DESIGN_WIDTH_DP = 360f;

    public static ScaleScreenHelperFactory getInstance() {
        return INSTANCE;
    }

    public void loadViewGroup(ViewGroup viewGroup) {
        // Example: screenWidthDp 411 gives s = 411/360 ≈ 1.1417, so a 100px width becomes 114px.
        scale(viewGroup, viewGroup.getResources().getConfiguration().screenWidthDp / DESIGN_WIDTH_DP);
    }

    private void scale(View view, float s) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Only positive sizes scale; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left as they
            // are.
            if (params.width > 0) params.width = Math.round(params.width * s);
            if (params.height > 0) params.height = Math.round(params.height * s);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
                m.setMargins(Math.round(m.leftMargin * s), Math.round(m.topMargin * s), Math.round(m.rightMargin * s), Math.round(m.bottomMargin * s));
            }
        }
        view.setPadding(Math.round(view.getPaddingLeft() * s), Math.round(view.getPaddingTop() * s),
                Math.round(view.getPaddingRight() * s), Math.round(view.getPaddingBottom() * s));
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) view).getTextSize() * s);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scale(((ViewGroup) view).getChildAt(i), s);
        }
    }
}
