package com.lc.optimalproduct.activity;

import android.os.Bundle;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;

/**
 * Static about screen. It sets only the layout and the title.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_about_us_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("关于我们");
    }
}
