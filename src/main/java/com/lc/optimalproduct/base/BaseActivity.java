/*
 * Base activity that pins the font scale to the default, sets a light transparent status bar and
 * binds ButterKnife views. It also offers helpers that drive a shared title bar by view id: left,
 * right and second right images, title text, right-side text and a radio group. Teardown and back
 * presses dismiss the popup window and loading dialog and hide the keyboard.
 */
package com.lc.optimalproduct.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.dialog.LoadingDialog;
import com.fenrilio.helper.activity.AppActivity;
import com.fenrilio.helper.util.UtilKeyBoard;

/**
 * Subclass layouts must contain the base_* title views for the title helpers to work, since each
 * helper looks them up with findViewById.
 */
public class BaseActivity extends AppActivity {

    /**
     * Set through setEditText so onBackPressed can close the keyboard tied to this field.
     */
    public EditText editText;
    public PopupWindow popupWindow;
    public LoadingDialog loadingDialog;
    public Unbinder unbinder;

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 固定字体大小
        if (newConfig.fontScale != 1) {
            // Calling the overridden getResources resets the configuration when the system font
            // scale has changed.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // 固定字体大小
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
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

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Only this View overload binds here; the stored unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The loading dialog is a static field on BaseApplication shared by all screens, so
        // whichever activity is destroyed dismisses it if it is still showing.
        if (BaseApplication.loadingDialog != null && BaseApplication.loadingDialog.isShowing()){
            BaseApplication.loadingDialog.dismiss();
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setLeftImg(int imgaddress) {
        ((ImageView) findViewById(R.id.base_left_img))
                .setImageResource(imgaddress);
    }

    public void setRightImg(int imgaddress) {
        // A resource id of 0 hides the right image instead of setting an empty drawable.
        if (imgaddress != 0) {
            findViewById(R.id.base_right_img).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.base_right_img))
                    .setImageResource(imgaddress);
        } else {
            findViewById(R.id.base_right_img).setVisibility(View.GONE);
        }
    }

    public void setRightImg2(int imgaddress){
        if (imgaddress != 0) {
            findViewById(R.id.base_right_img2).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.base_right_img2))
                    .setImageResource(imgaddress);
        } else {
            findViewById(R.id.base_right_img2).setVisibility(View.GONE);
        }
    }

    public void setTitleName(String name) {
        ((TextView) findViewById(R.id.base_title)).setText(name);
    }
    public void setTitleName(int name) {
        ((TextView) findViewById(R.id.base_title)).setText(getResources().getString(name));
    }

    public void goneLeftImg() {
        findViewById(R.id.base_left_img).setVisibility(View.GONE);
    }

    public void goneRightImg() {
        findViewById(R.id.base_right_img).setVisibility(View.GONE);
    }

    /**
     * Default left action closes the activity; subclasses may override this and the empty
     * right-side hooks below.
     */
    public void onLeftClick(View v) {
        finish();

    }

    public void onRightClick(View v) {

    }
    public void onRightImgClick(View v) {

    }

    public void onRightImgClick2(View v){

    }

    public void setRightName(String name, int color) {
        // A color of 0 keeps the current text color. An empty name hides the text. The right image
        // is always hidden because text and image share the title bar's right side.
        if (color != 0) {
            ((TextView) findViewById(R.id.base_right_name)).setTextColor(getResources().getColor(color));
        }
        ((TextView) findViewById(R.id.base_right_name)).setText(name);
        ((TextView) findViewById(R.id.base_right_name)).setVisibility(name.equals("") ? View.GONE : View.VISIBLE);
        findViewById(R.id.base_right_img).setVisibility(View.GONE);
    }

    public void setRightNameShow(boolean show) {
        ((TextView) findViewById(R.id.base_right_name)).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.base_right_img).setVisibility(View.GONE);
    }

    public void setTitleBackground(int color, int titlecolor) {
        // A titlecolor of 0 leaves the title color unchanged.
        if (titlecolor != 0) {
            ((TextView) findViewById(R.id.base_title)).setTextColor(context.getResources().getColor(titlecolor));
        }
        // With the yellow background, the back button's background is set to the white back icon.
        if (color == R.color.yellow) {
            findViewById(R.id.base_left_img).setBackgroundResource(R.mipmap.icon_back_white);
        }
        ((LinearLayout) findViewById(R.id.base_title_layout)).setBackgroundResource(color);
    }

    public void setRadiogroup(RadioGroup.OnCheckedChangeListener listener) {
        ((TextView) findViewById(R.id.base_title)).setVisibility(View.INVISIBLE);
        ((RadioGroup) findViewById(R.id.title_radiogroup)).setVisibility(View.VISIBLE);
        ((RadioGroup) findViewById(R.id.title_radiogroup)).setOnCheckedChangeListener(listener);
    }

    public void setRadiogroupShow() {
        ((TextView) findViewById(R.id.base_title)).setVisibility(View.INVISIBLE);
        ((RadioGroup) findViewById(R.id.title_radiogroup)).setVisibility(View.VISIBLE);
    }

    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard for the whole window first, then for the registered EditText, so
        // it is dismissed before the activity goes back.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (getEditText() != null) UtilKeyBoard.closeKeybord(getEditText());
        if (getPopupWindow() != null && getPopupWindow().isShowing()) {
            getPopupWindow().dismiss();
        }
        // Any exception thrown by the framework's back handling is caught and discarded.
        try {
            super.onBackPressed();
        } catch (Exception mE) {
        }
    }
}
