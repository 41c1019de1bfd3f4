/*
 * Screen showing the withdrawal rules: onCreate hands the layout to the base class, and
 * onAsyLayoutInit sets the title and binds views.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;

public class WithdrawalRulesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_withdrawal_rules);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName(R.string.withdrawal_rules);
        ButterKnife.bind(this);
    }
}
