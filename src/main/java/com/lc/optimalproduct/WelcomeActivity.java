/*
 * Splash screen that holds entry until the user agreement is accepted, then routes onward.
 * onCreate starts the update-status request. onResume shows the agreement dialog until it is
 * accepted, and refusing it opens a reminder dialog whose cancel closes this screen. Once the
 * agreement is accepted, now or on an earlier launch, toApp initialises the app root and, in its
 * callback, opens MainActivity, GuideActivity or UpdateShowActivity based on is_update and the
 * guide flag.
 */
package com.lc.optimalproduct;

import android.content.Intent;
import android.os.Bundle;

import com.lc.optimalproduct.activity.UpdateShowActivity;
import com.lc.optimalproduct.activity.WebActivity;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.CheckUpdateShowPost;
import com.lc.optimalproduct.dialog.AgreementDialog;
import com.lc.optimalproduct.dialog.AgreementRemindDialog;
import com.lc.optimalproduct.entity.UpdateShowResult;
import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.http.AsyCallBack;

public class WelcomeActivity extends BaseActivity {
    private AgreementDialog agreementDialog;
    private AgreementRemindDialog remindDialog;
    /**
     * Which dialog has been opened: -1 none yet, 0 the agreement, 1 the reminder. onResume opens
     * the agreement only while this is -1, so coming back from a web page does not open another
     * dialog.
     */
    private int type = -1;
    /**
     * Defaults to 1, so if the update check has not answered when toApp's callback runs, the
     * normal route is taken.
     */
    private int is_update = 1;

    private CheckUpdateShowPost updateShowPost = new CheckUpdateShowPost(new AsyCallBack<UpdateShowResult>() {
        @Override
        public void onSuccess(String toast, int type, UpdateShowResult result) throws Exception {
            if (result.code == 0) {
                is_update = result.data.status;
                //1 显示 0不显示显示维护页
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });

    @Override
    protected void onResume() {
        super.onResume();

        // A user who has already accepted goes straight to toApp each time this screen resumes.
        if (!BaseApplication.basePreferences.readIsAgreement()) {
            if (type == -1) {
                showAgreementDailog();
            }
        } else {
            toApp();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        updateShowPost.execute(false);
    }

    /**
     * 用户协议弹窗
     */
    private void showAgreementDailog() {
        type = 0;
        agreementDialog = new AgreementDialog(context) {
            @Override
            public void onAffirm() {
                // The acceptance is saved before leaving, so later launches skip the dialogs.
                BaseApplication.basePreferences.saveIsAgreement(true);
                toApp();
                dismiss();
            }

            @Override
            public void onCancle() {
                dismiss();
                showRemindDailog();

            }

            @Override
            public void onUserAgreement() {
                WebActivity.launchActivity(WelcomeActivity.this.context, "用户协议", "http://app.example/interfaces/user/userpaper.html");
            }

            @Override
            public void onPrivacy() {
                WebActivity.launchActivity(WelcomeActivity.this.context, "隐私协议", "http://app.example/interfaces/user/hidepaper.html");
            }
        };
        // Not cancelable, so only its buttons can close it.
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

    /**
     * 提醒协议弹窗
     */
    private void showRemindDailog() {
        type = 1;
        remindDialog = new AgreementRemindDialog(context) {
            @Override
            public void onAffirm() {
                BaseApplication.basePreferences.saveIsAgreement(true);
                toApp();
                dismiss();
            }

            @Override
            public void onCancle() {
                // Refusing a second time ends this screen without entering the app.
                dismiss();
                finish();
            }

            @Override
            public void onUserAgreement() {
                WebActivity.launchActivity(WelcomeActivity.this.context, "用户协议", "http://app.example/interfaces/user/userpaper.html");
            }

            @Override
            public void onPrivacy() {
                WebActivity.launchActivity(WelcomeActivity.this.context, "隐私协议", "http://app.example/interfaces/user/hidepaper.html");
            }
        };
        remindDialog.setCancelable(false);
        remindDialog.show();
    }


    private void toApp() {

        BaseApplication.INSTANCE.initAppRoot(this, new AppApplication.OnAppRootCallBack() {
            @Override
            public void onSuccess() {

                // Status 1 goes to MainActivity if the guide was already seen, or to GuideActivity
                // if not. Status 0 goes to the update page. Any other value only finishes this
                // screen.
                if (is_update == 1) {
                    if (BaseApplication.basePreferences.readIsGuide()) {
                        WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                        finish();
                    } else {
                        GuideActivity.launchActivity(context);
                        finish();
                    }
                } else if (is_update == 0) {
                    startActivity(new Intent(WelcomeActivity.this, UpdateShowActivity.class));
                    finish();
                } else {
                    finish();
                }

            }
        }, 500L);
    }

}
