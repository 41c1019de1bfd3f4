/*
 * Sets up a screen with the password-reset layout and title: onCreate passes the layout to
 * setContentViewAsy, and onAsyLayoutInit binds views and sets the title.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;

public class PassordResetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_password_reset_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        ButterKnife.bind(this);
        setTitleName(R.string.password_reset);

    }


}
