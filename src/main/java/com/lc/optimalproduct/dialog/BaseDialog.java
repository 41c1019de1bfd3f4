/*
 * Base for the app's dialogs. The one-argument constructor applies the app dialog style, a bottom
 * window animation and cancel on outside touch; the themed constructor applies only the given
 * theme. setContentView passes the window's view tree to the shared screen-scaling helper, and
 * onCreate stretches the window to the display width.
 */
package com.lc.optimalproduct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lc.optimalproduct.R;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        this.getWindow().setWindowAnimations(R.style.AnimBottom);
        this.setCanceledOnTouchOutside(true);
    }


    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Replaces the MATCH_PARENT set above with the display's pixel width; the height stays
        // WRAP_CONTENT.
        layoutParams.width =win.getWindowManager().getDefaultDisplay().getWidth();
        win.setAttributes(layoutParams);
    }
}
