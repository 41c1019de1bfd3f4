package com.lc.optimalproduct.activity;

import android.os.Bundle;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;

/**
 * Maintenance notice, shown instead of the app while the server reports status 0.
 */
public class UpdateShowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_update_show_layout);
    }
}
