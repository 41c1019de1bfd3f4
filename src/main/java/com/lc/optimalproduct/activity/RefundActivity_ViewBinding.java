/*
 * Binds RefundActivity's two layouts and sends their clicks to onViewClicked. The constructor
 * finds each view, casts it into the activity's field, keeps its own reference and installs a
 * debouncing listener. unbind throws if it was already called, then nulls the fields and removes
 * both listeners through the kept references, so the views no longer hold the activity.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    /**
     * These are kept apart from the activity's fields so that unbind can still reach the views to
     * detach their listeners after those fields are nulled.
     */
    private View refundMoneyLayoutView;
    private View refundGoodsLayoutView;

    public RefundActivity_ViewBinding(RefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundActivity_ViewBinding(RefundActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because this one lookup serves the
        // field assignment and the click binding together.
        view = Utils.findRequiredView(source, R.id.refund_money_layout, "field 'refundMoneyLayout' and method 'onViewClicked'");
        target.refundMoneyLayout = Utils.castView(view, R.id.refund_money_layout, "field 'refundMoneyLayout'", LinearLayout.class);
        refundMoneyLayoutView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // does not open RefundApplyActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.refund_goods_layout, "field 'refundGoodsLayout' and method 'onViewClicked'");
        target.refundGoodsLayout = Utils.castView(view, R.id.refund_goods_layout, "field 'refundGoodsLayout'", LinearLayout.class);
        refundGoodsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RefundActivity target = this.target;
        // Guards against a second unbind. Without it, the later setOnClickListener calls would run
        // on views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refundMoneyLayout = null;
        target.refundGoodsLayout = null;

        refundMoneyLayoutView.setOnClickListener(null);
        refundMoneyLayoutView = null;

        refundGoodsLayoutView.setOnClickListener(null);
        refundGoodsLayoutView = null;
    }
}
