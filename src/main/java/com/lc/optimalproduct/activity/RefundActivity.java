/*
 * Lets the user choose a money refund or a goods refund for one order item, then opens
 * RefundApplyActivity with that choice. The item arrives as the serializable extra "GoodsItem" and
 * is passed on under the same key. refund_type is set to "money" or "goods", which
 * RefundApplyActivity reads to pick the request it sends.
 */
package com.lc.optimalproduct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.entity.OrderDetailsGoodsItem;

public class RefundActivity extends BaseActivity {

    @BindView(R.id.refund_money_layout)
    LinearLayout refundMoneyLayout;
    @BindView(R.id.refund_goods_layout)
    LinearLayout refundGoodsLayout;

    private OrderDetailsGoodsItem goodsItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_refund_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.order_refund));

        // Read once at init. If the extra is absent, goodsItem is null and is forwarded as null.
        goodsItem = (OrderDetailsGoodsItem) getIntent().getSerializableExtra("GoodsItem");
    }

    /**
     * Both layouts share this handler and are told apart by view id. The two cases differ only in
     * the refund_type string they send.
     */
    @OnClick({R.id.refund_money_layout, R.id.refund_goods_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_money_layout:
                startActivity(new Intent(context, RefundApplyActivity.class)
                        .putExtra("refund_type", "money")
                        .putExtra("GoodsItem", goodsItem));
                break;
            case R.id.refund_goods_layout:
                startActivity(new Intent(context, RefundApplyActivity.class)
                        .putExtra("refund_type", "goods")
                        .putExtra("GoodsItem", goodsItem));
                break;
        }
    }
}
