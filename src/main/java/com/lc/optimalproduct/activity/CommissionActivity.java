/*
 * Shows the user's commission summary, hides or shows amounts behind two eye checkboxes, and
 * starts withdrawals. UserCommissionPost runs once when the layout initialises and again on each
 * pull-to-refresh. Its callback caches the withdrawable balance and four monthly figures in fields
 * and renders them, masked as "****" when the matching checkbox is unchecked. The checkbox
 * listeners redraw only from those cached fields, so toggling needs no request. The withdraw
 * button opens CommissionsDialog when the balance is above zero; its onApply sends
 * CommissionWithdrawPost, whose success reloads the summary and dismisses the dialog. The
 * remaining taps open detail and rule screens.
 */
package com.lc.optimalproduct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.CommissionWithdrawPost;
import com.lc.optimalproduct.conn.UserCommissionPost;
import com.lc.optimalproduct.dialog.CommissionsDialog;
import com.lc.optimalproduct.entity.CommissionResult;
import com.lc.optimalproduct.utils.MoneyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * 佣金
 */

public class CommissionActivity extends BaseActivity {

    @BindView(R.id.withdrawal_price_tv)
    TextView withdrawalPriceTv;
    @BindView(R.id.eye_checkbox)
    CheckBox eyeCheckbox;
    @BindView(R.id.withdrawal_rule_tv)
    TextView withdrawalRuleTv;
    @BindView(R.id.to_withdrawal_tv)
    TextView toWithdrawalTv;
    @BindView(R.id.to_details_tv)
    TextView toDetailsTv;
    @BindView(R.id.commission_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.performance_layout)
    FrameLayout performanceLayout;
    @BindView(R.id.earnings_layout)
    FrameLayout earningsLayout;
    @BindView(R.id.withdrawal_layout)
    FrameLayout withdrawalLayout;
    @BindView(R.id.adv_price_tv)
    TextView advPriceTv;
    @BindView(R.id.agency_price_tv)
    TextView agencyPriceTv;
    @BindView(R.id.province_other_tv)
    TextView otherTv;
    @BindView(R.id.province_price_tv)
    TextView provincePriceTv;
    @BindView(R.id.commission_checkbox)
    CheckBox montheyeCheckbox;

    /**
     * Withdrawable balance as text, shown without formatting by both the callback and the
     * eyeCheckbox listener. It starts at "0.00" so the withdraw check has a number before the
     * first reply.
     */
    private String balance = "0.00";

    // 佣金数据接口
    private UserCommissionPost commissionPost = new UserCommissionPost(new AsyCallBack<CommissionResult>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both the refresh and the load-more indicators, so the spinner ends whichever
            // gesture started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        @Override
        public void onSuccess(String toast, int type, CommissionResult t) throws Exception {
            // A nonzero code or missing data leaves every cached value and text view as it was.
            if (t.code == 0 && t.data != null) {
                // Example: a withdraw_money of "" or null becomes "0.00", while "12.50" is kept as
                // given.
                balance = TextUtils.isEmpty(t.data.withdraw_money) ? "0.00" : t.data.withdraw_money;
                withdrawalPriceTv.setText(eyeCheckbox.isChecked() ? balance : "****");

                // The monthly figures are cached as raw strings and formatted with MoneyUtils only
                // when shown. The balance, by contrast, is displayed unformatted.
                month_commission = t.data.month_commission;
                month_manage = t.data.month_manage;
                allowance = t.data.allowance;
                otherIncome = t.data.other_income;

                // A hidden amount stays hidden; the eye toggles show the new values.
                advPriceTv.setText(montheyeCheckbox.isChecked() ? MoneyUtils.setMoneyText(month_commission) : "****");
                agencyPriceTv.setText(montheyeCheckbox.isChecked() ? MoneyUtils.setMoneyText(month_manage) : "****");
                provincePriceTv.setText(montheyeCheckbox.isChecked() ? MoneyUtils.setMoneyText(allowance) : "****");
                otherTv.setText(montheyeCheckbox.isChecked() ? MoneyUtils.setMoneyText(otherIncome) : "****");
            }
        }
    });

    /**
     * These are declared after commissionPost. That works because its callback reads them only
     * when a reply arrives, after construction has finished. Until then, toggling the checkbox
     * shows these "0" defaults.
     */
    private String month_commission = "0";
    private String month_manage = "0";
    private String allowance = "0";
    private String otherIncome = "0";

    private CommissionWithdrawPost commissionWithdrawPost = new CommissionWithdrawPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle t) throws Exception {
            Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show();
            if (t.code == 0) {
                // Reloads the summary so the lowered balance appears. commissionsDialog is set at
                // this point because a withdrawal can only start from that dialog's onApply.
                commissionPost.execute(true,0);
                commissionsDialog.dismiss();
            }
        }
    });

    private int page = 1;
    private CommissionsDialog commissionsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_commission_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(R.string.commission);
        // With load-more off, only the refresh path runs, and onLoadMore is not triggered while
        // this stays false.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reply to this request overwrites the cached values and redraws them under
                // the current checkbox states.
                commissionPost.execute(false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                commissionPost.execute(false, 1);
            }
        });

        eyeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Redraws from the cached balance rather than fetching, so it shows whatever the
                // last successful reply stored.
                if (isChecked) {
                    withdrawalPriceTv.setText(balance);
                } else {
                    withdrawalPriceTv.setText("****");
                }
            }
        });

        montheyeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // One checkbox controls all four monthly views together.
                if (isChecked) {
                    advPriceTv.setText(MoneyUtils.setMoneyText(month_commission));
                    agencyPriceTv.setText(MoneyUtils.setMoneyText(month_manage));
                    provincePriceTv.setText(MoneyUtils.setMoneyText(allowance));
                    otherTv.setText(MoneyUtils.setMoneyText(otherIncome));
                } else {
                    advPriceTv.setText("****");
                    agencyPriceTv.setText("****");
                    provincePriceTv.setText("****");
                    otherTv.setText("****");
                }
            }
        });
        // Initial summary request. It is made only after the views are bound, because the callback
        // writes to them.
        commissionPost.execute(true, 0);
    }

    @OnClick({R.id.performance_layout, R.id.earnings_layout, R.id.withdrawal_layout, R.id.to_details_tv, R.id.to_withdrawal_tv, R.id.withdrawal_rule_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.performance_layout:   // 查看业绩详情
                startActivity(new Intent(context, PerformanceListActivity.class));
                break;
            case R.id.earnings_layout:      // 查看收益详情
                startActivity(new Intent(context, EarningsListActivity.class));
                break;
            case R.id.withdrawal_layout:    // 查看提现记录
                startActivity(new Intent(context, WithdrawalListActivity.class));
                break;
            case R.id.to_details_tv:        // 查看订单详情
                startActivity(new Intent(context, MemberOrderActivity.class).putExtra("pos", 1));
                break;
            case R.id.to_withdrawal_tv:     // 提现
                // Example: a balance of "0.00" parses to 0.0 and gets the toast, while "12.50"
                // opens the dialog. balance must be decimal text for this parse to succeed.
                if(Double.valueOf(balance) > 0){
                    // A new dialog is built on each tap with the current balance, and it replaces
                    // the reference that the withdrawal callback dismisses.
                    commissionsDialog = new CommissionsDialog(context,balance) {
                        @Override
                        public void onApply(String amount) {
                            // The amount chosen in the dialog is stored on the post before
                            // execute, so the request carries it.
                            commissionWithdrawPost.amount = amount;
                            commissionWithdrawPost.execute();
                        }
                    };
                    commissionsDialog.show();
                }else{
                    Toast.makeText(context,"可提现金额为0.00元不可提现",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.withdrawal_rule_tv:   // 提现规则
                startActivity(new Intent(context, WithdrawalRulesActivity.class));
                break;
        }
    }
}
