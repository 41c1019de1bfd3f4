/*
 * Shows one withdrawal record per row: card number, creation time, amount and a status label. Null
 * or empty fields show as blank, and the status view is hidden when there is no status text, so a
 * recycled row never keeps the previous record's values.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.CommissionItem;

import java.util.List;

/**
 * desc: 提现记录
 */
public class CommissionListAdapter extends BaseQuickAdapter<CommissionItem, BaseViewHolder> {

    private Context context;

    public CommissionListAdapter(Context context, @Nullable List<CommissionItem> data) {
        super(R.layout.item_commission_view, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommissionItem item) {
        helper.setText(R.id.item_commission_cardnum_tv, TextUtils.isEmpty(item.bank_card) ? "" : item.bank_card);
        helper.setText(R.id.item_commission_createtime_tv, TextUtils.isEmpty(item.create_time) ? "" : item.create_time);
        // The ¥ prefix is added only to a non-empty amount, so a missing amount shows nothing
        // rather than a lone ¥.
        helper.setText(R.id.item_commission_price_tv, TextUtils.isEmpty(item.amount) ? "" : "¥" + item.amount);
        TextView statusView = helper.getView(R.id.item_commission_status_tv);
        statusView.setVisibility(!TextUtils.isEmpty(item.status_txt) ? View.VISIBLE : View.GONE);
        statusView.setText(!TextUtils.isEmpty(item.status_txt) ? item.status_txt : "");
    }
}
