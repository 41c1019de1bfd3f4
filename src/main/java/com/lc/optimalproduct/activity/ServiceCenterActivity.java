/*
 * Shows the service center screen with four tappable rows. Each row opens WebActivity with its own
 * fixed title and page address. Views are bound in onAsyLayoutInit after the asynchronous layout
 * load, and all four clicks pass through the single onViewClicked switch.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;

public class ServiceCenterActivity extends BaseActivity {

    @BindView(R.id.service_company_layout)
    LinearLayout companyLayout;
    @BindView(R.id.service_contact_layout)
    LinearLayout contactLayout;
    @BindView(R.id.service_welfare_layout)
    LinearLayout welfareLayout;
    @BindView(R.id.service_guide_layout)
    LinearLayout guideLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout loads asynchronously, so binding and the title are set in onAsyLayoutInit
        // instead of here.
        setContentViewAsy(R.layout.activity_service_center_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(R.string.service_center);
    }

    /**
     * The four row ids are listed here, and the switch below picks the page for each one.
     */
    @OnClick({R.id.service_company_layout, R.id.service_contact_layout, R.id.service_welfare_layout, R.id.service_guide_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_company_layout:
                // Each case passes a fixed title and page address to WebActivity; no other state
                // changes.
                WebActivity.launchActivity(context, "公司简介", "http://www.shop.example/plus/list.php?tid=2");
                break;
            case R.id.service_contact_layout:
                WebActivity.launchActivity(context, "联系我们", "http://www.shop.example/plus/list.php?tid=5");
                break;
            case R.id.service_welfare_layout:
                WebActivity.launchActivity(context, "会员福利", "http://www.shop.example/plus/list.php?tid=4");
                break;
            case R.id.service_guide_layout:
                WebActivity.launchActivity(context, "操作指南", "http://app.shop.example/interfaces/user/certificate.html");
                break;
        }
    }
}
