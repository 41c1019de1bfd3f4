/*
 * About screen that shows the app's label and the versionName of its own package. The layout is
 * set deferred, after the first resume, and the texts are filled in onAsyLayoutInit.
 */
package com.lc.optimalproduct.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;

/**
 * About screen: the app's name and its version, as the package gives them.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated only after the first resume, so no views may be looked up here.
        setContentViewAsy(R.layout.activity_about_us_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("关于我们");
        ((TextView) findViewById(R.id.about_us_name_tv)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // getPackageInfo declares NameNotFoundException; in that case the version text is left
        // unset and the error is printed.
        try {
            ((TextView) findViewById(R.id.about_us_version_tv)).setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
