/*
 * Base for activities built on AppPictureActivity. It applies the same light, transparent status
 * bar setup as BaseActivity and offers title and close helpers. On each resume it logs the name of
 * the activity that ActivityStack reports on top.
 */
package com.lc.optimalproduct.base;

import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.lc.optimalproduct.R;
import com.fenrilio.helper.activity.ActivityStack;
import com.fenrilio.helper.activity.AppPictureActivity;

/**
 * Activity基类
 */
public abstract class BasePictureActivity extends AppPictureActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用未开启检测的 VmPolicy
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, android.R.color.transparent), 0);
    }

    public void setTitleName(String name) {
        // Errors, such as a layout with no base_title view, are swallowed, so a screen without a
        // title bar can still call this; the int overload does not do this.
        try{
            ((TextView) findViewById(R.id.base_title)).setText(name);
        }catch (Exception e){
        }
    }

    public void setTitleName(int name) {
        ((TextView) findViewById(R.id.base_title)).setText(getResources().getString(name));
    }

    public void onLeftClick(View v) {
        finish();

    }
    public void onBack(View v)
    {
        // Unlike BaseActivity, this finishes directly without going through onBackPressed, so no
        // keyboard or popup handling runs first.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged at error level under the tag "onResume: " so the resumed screen stands out in
        // logcat.
        Log.e("onResume: " , ActivityStack.getTopActivity().getLocalClassName());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
