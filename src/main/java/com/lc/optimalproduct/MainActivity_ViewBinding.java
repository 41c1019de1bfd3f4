/*
 * Connects MainActivity's three annotated fields to views found by id and forwards clicks on the
 * floating button to onViewClicked; unbind undoes this once. The one-argument constructor searches
 * the activity window's decor view.
 */
package com.lc.optimalproduct;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lc.optimalproduct.view.DragFloatActionButton;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View customerImgView;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws with the quoted
     * field description, so the activity never gets a null binding.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.containerFlayout = Utils.findRequiredViewAsType(source, R.id.container_flayout, "field 'containerFlayout'", FrameLayout.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
        view = Utils.findRequiredView(source, R.id.customer_img, "field 'customerImg' and method 'onViewClicked'");
        target.customerImg = Utils.castView(view, R.id.customer_img, "field 'customerImg'", DragFloatActionButton.class);
        customerImgView = view;
        // A debouncing listener keeps rapid repeated taps from reaching onViewClicked several
        // times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because the first one nulls target; the fields and the click
        // listener are cleared so the views stop referring to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerFlayout = null;
        target.bottomNavigationBar = null;
        target.customerImg = null;

        customerImgView.setOnClickListener(null);
        customerImgView = null;
    }
}
