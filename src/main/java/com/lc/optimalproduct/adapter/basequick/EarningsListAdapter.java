/*
 * Shows monthly earnings rows: a month total and four income categories, each passed through
 * MoneyUtils.setMoneyText. An eye checkbox switches the amounts between these values and masks of
 * four asterisks.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.EarningsItem;
import com.lc.optimalproduct.utils.MoneyUtils;

import java.util.List;

/**
 * desc: 我的收益列表
 */
public class EarningsListAdapter extends BaseQuickAdapter<EarningsItem, BaseViewHolder> {

    private Context context;

    public EarningsListAdapter(Context context, @Nullable List<EarningsItem> data) {
        super(R.layout.item_earnings_view, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final EarningsItem item) {
        CheckBox checkBox = helper.getView(R.id.item_eye_checkbox);
        // Set before setChecked below, so a box left unchecked by an earlier row is rechecked
        // through this row's listener, which writes this item's amounts.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    helper.setText(R.id.item_all_price_tv, MoneyUtils.setMoneyText(item.total));
                    helper.setText(R.id.item_adv_price_tv, MoneyUtils.setMoneyText(item.ad));
                    helper.setText(R.id.item_agency_tv, MoneyUtils.setMoneyText(item.manage));
                    helper.setText(R.id.item_allowance_tv, MoneyUtils.setMoneyText(item.red));
                    helper.setText(R.id.item_other_tv, MoneyUtils.setMoneyText(item.other_income));
                } else {
                    helper.setText(R.id.item_all_price_tv, "****");
                    helper.setText(R.id.item_adv_price_tv, "****");
                    helper.setText(R.id.item_agency_tv, "****");
                    helper.setText(R.id.item_allowance_tv, "****");
                    helper.setText(R.id.item_other_tv, "****");
                }
            }
        });
        // A recycled view may come unchecked; the amounts shown below go with a checked eye.
        checkBox.setChecked(true);
        // The amounts are still written directly, because a box that was already checked fires no
        // listener on setChecked(true).
        helper.setText(R.id.item_month_tv, item.month + "月收益合计");
        helper.setText(R.id.item_all_price_tv, MoneyUtils.setMoneyText(item.total));
        helper.setText(R.id.item_adv_price_tv, MoneyUtils.setMoneyText(item.ad));
        helper.setText(R.id.item_agency_tv, MoneyUtils.setMoneyText(item.manage));
        helper.setText(R.id.item_allowance_tv, MoneyUtils.setMoneyText(item.red));
        helper.setText(R.id.item_other_tv, MoneyUtils.setMoneyText(item.other_income));
    }
}
