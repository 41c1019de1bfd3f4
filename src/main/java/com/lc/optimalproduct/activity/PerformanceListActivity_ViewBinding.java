/*
 * Binds PerformanceListActivity's two annotated views. The one-argument constructor searches the
 * window's decor view, and the two-argument one assigns recyclerView and smartRefreshLayout from
 * the given root. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.lc.optimalproduct.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PerformanceListActivity_ViewBinding implements Unbinder {
    private PerformanceListActivity target;

    public PerformanceListActivity_ViewBinding(PerformanceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PerformanceListActivity_ViewBinding(PerformanceListActivity target, View source) {
        this.target = target;

        // Fails with the quoted field description if the id is absent from the layout or is of
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.performance_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.performance_list_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PerformanceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
