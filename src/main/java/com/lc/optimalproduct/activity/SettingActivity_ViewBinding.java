/*
 * Binds SettingActivity's annotated fields to views in its layout and sends clicks on five of them
 * to onViewClicked. Each of the five clickable views is also kept in a private field, so unbind
 * can detach its listener after the target's fields are cleared. bankTv is only looked up, with no
 * listener. unbind is one-shot: it clears the target and throws on a second call.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so it only works after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.setting_exit_tv, "field 'settingExitTv' and method 'onViewClicked'");
        target.settingExitTv = Utils.castView(view, R.id.setting_exit_tv, "field 'settingExitTv'", TextView.class);
        settingExitView = view;
        // The debouncing listener drops clicks that follow another too quickly, so rapid taps do
        // not open a screen or dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_user_info_layout, "field 'userInfoLayout' and method 'onViewClicked'");
        target.userInfoLayout = Utils.castView(view, R.id.setting_user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
        userInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_bankinfo_layout, "field 'bankinfoLayout' and method 'onViewClicked'");
        target.bankinfoLayout = Utils.castView(view, R.id.setting_bankinfo_layout, "field 'bankinfoLayout'", LinearLayout.class);
        bankinfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_change_phone_layout, "field 'changePhoneLayout' and method 'onViewClicked'");
        target.changePhoneLayout = Utils.castView(view, R.id.setting_change_phone_layout, "field 'changePhoneLayout'", LinearLayout.class);
        changePhoneLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_about_us_layout, "field 'aboutUsLayout' and method 'onViewClicked'");
        target.aboutUsLayout = Utils.castView(view, R.id.setting_about_us_layout, "field 'aboutUsLayout'", LinearLayout.class);
        aboutUsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up and cast in one step, because this view needs no click listener.
        target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bankTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Nulling target right after this check makes any later call fail here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingExitTv = null;
        target.userInfoLayout = null;
        target.bankinfoLayout = null;
        target.changePhoneLayout = null;
        target.aboutUsLayout = null;
        target.bankTv = null;

        // Each listener is removed before the reference is dropped, so the view no longer keeps
        // the activity reachable through the anonymous listener.
        settingExitView.setOnClickListener(null);
        settingExitView = null;
        userInfoLayoutView.setOnClickListener(null);
        userInfoLayoutView = null;
        bankinfoLayoutView.setOnClickListener(null);
        bankinfoLayoutView = null;
        changePhoneLayoutView.setOnClickListener(null);
        changePhoneLayoutView = null;
        aboutUsLayoutView.setOnClickListener(null);
        aboutUsLayoutView = null;
    }

    /**
     * Kept apart from the target's fields, which unbind has already nulled by the time listeners
     * are removed.
     */
    private View settingExitView;
    private View userInfoLayoutView;
    private View bankinfoLayoutView;
    private View changePhoneLayoutView;
    private View aboutUsLayoutView;
}
