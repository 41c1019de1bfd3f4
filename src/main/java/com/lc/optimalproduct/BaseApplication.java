/*
 * Sets up the app process. On create it registers the customer-service chat, WeChat, crash
 * reporting and upgrade checks, image loading, push, HTTP loading dialogs, sharing and
 * pull-to-refresh defaults, and it exposes shared objects through static fields. Fonts are pinned
 * to scale 1 by resetting the resource configuration whenever getResources or
 * onConfigurationChanged sees another scale. The static fields stay null until onCreate reaches
 * the step that fills them, so other code must not read them earlier. On low memory it drops
 * Glide's cached images.
 */
package com.lc.optimalproduct;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.lc.optimalproduct.bugly.BuglyManager;
import com.lc.optimalproduct.dialog.LoadingDialog;
import com.lc.optimalproduct.push.AliCloudManager;
import com.lc.optimalproduct.qiyukefu.KefuGlideImageLoader;
import com.lc.optimalproduct.utils.DynamicTimeFormat;
import com.mob.MobSDK;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.app.AppInit;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.Http;

@AppInit(
        name = "OptimalProduct",
        log = false,
        crash = true,
        scale = 1)
public class BaseApplication extends AppApplication {

    /**
     * Set in onCreate after super.onCreate, so getContext returns null before that point.
     */
    public static Context mAppContext;
    /**
     * Created at the start of onCreate's try block; it stays null if onCreate hasn't run yet or if
     * that constructor throws.
     */
    public static BasePreferences basePreferences;
    /**
     * Holds the dialog most recently shown by the HTTP callbacks, or null once that same dialog
     * has been dismissed.
     */
    public static LoadingDialog loadingDialog;

    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Built once when the class loads, from the external storage root plus a fixed subfolder path
     * that ends in a slash, so file names can be appended directly.
     */
    public static String FILE_FOLDER_NAME = Environment.getExternalStorageDirectory().getPath() + "/OptimalProduct_app_folder/camera_crop_cache/";
    public static IWXAPI iwxapi;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A font scale other than 1, for example 1.3 after the user enlarges system text, is reset
        // by calling getResources before the superclass passes the new configuration on.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // setToDefaults resets every field of the configuration, not only fontScale, and
        // updateConfiguration applies it to the shared Resources, so text keeps scale 1 whatever
        // the system font setting is.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate() {
        MultiDex.install(this.getApplicationContext());
        super.onCreate();
        mAppContext = getApplicationContext();
        // Options for the customer-service SDK: a centered title and a text size of 14 for
        // messages, input and tips, handed to Unicorn.init along with a Glide-based image loader.
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.uiCustomization = new UICustomization();
        options.uiCustomization.titleCenter = true;
        options.uiCustomization.textMsgSize = 14f;
        options.uiCustomization.inputTextSize = 14f;
        options.uiCustomization.tipsTextSize = 14f;
        Unicorn.init(this, "YOUR_QIYU_APP_KEY", options, new KefuGlideImageLoader(this));
        ButterKnife.setDebug(true);

        // An exception thrown by any step in this block skips every later step, including the
        // refresh header and footer defaults, and is ignored.
        try {
            basePreferences = new BasePreferences(this);
            // Marks the guide as seen on each launch, so readIsGuide returns true once this line
            // has run.
            basePreferences.saveIsGuide(true);
            iwxapi = WXAPIFactory.createWXAPI(this, null);
            iwxapi.registerApp(WX_APP_ID);

            BuglyManager.init(this, "YOUR_BUGLY_APP_ID", false);

            Beta.canShowUpgradeActs.add(MainActivity.class);
            Beta.upgradeCheckPeriod = 6000;
            Beta.autoInit = true;
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

            GlideLoader.getInstance().init(R.mipmap.glide_180_180, R.mipmap.glide_180_180);
            AliCloudManager.initCloud(this);

            Http.getInstance().allTimeout(60);
            // show() keeps the dialog being shown in the static loadingDialog so other code can
            // reach it, and dismiss() lets it go. create() builds a fresh dialog for each
            // requesting context.
            Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog<LoadingDialog>() {
                @Override
                public void show(LoadingDialog loadingDialog) {
                    BaseApplication.loadingDialog = loadingDialog;
                    loadingDialog.show();
                }

                @Override
                public void dismiss(LoadingDialog loadingDialog) {
                    loadingDialog.dismiss();
                    // The identity check keeps a newer dialog, stored by a later show, from being
                    // cleared when an older one is dismissed.
                    if (BaseApplication.loadingDialog == loadingDialog) {
                        BaseApplication.loadingDialog = null;
                    }
                }

                @Override
                public LoadingDialog create(Context context) throws Exception {
                    return new LoadingDialog(context);
                }
            });

            Utils.init(this);
            //初始化 ShareSDK
            MobSDK.init(this);

            GlideLoader.getInstance().init(R.mipmap.glide_180_180, R.mipmap.glide_180_180);

            Http.getInstance().allTimeout(60);
            Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog<LoadingDialog>() {
                @Override
                public void show(LoadingDialog loadingDialog) {
                    BaseApplication.loadingDialog = loadingDialog;
                    loadingDialog.show();
                }

                @Override
                public void dismiss(LoadingDialog loadingDialog) {
                    loadingDialog.dismiss();
                    if (BaseApplication.loadingDialog == loadingDialog) {
                        BaseApplication.loadingDialog = null;
                    }
                }

                @Override
                public LoadingDialog create(Context context) throws Exception {
                    return new LoadingDialog(context);
                }
            });

            //适配VectorDrawable控件
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            // Every SmartRefreshLayout without a header of its own gets a classic header whose
            // time label is formatted by DynamicTimeFormat with the pattern "更新于 %s".
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
                }
            });

            SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @Override
                public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                    return new ClassicsFooter(context);
                }
            });

        } catch (Exception e) {
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex on the base context before onCreate runs, so classes in secondary dex
        // files can load during startup.
        MultiDex.install(base);
    }

    /**
     * 获取全局Context
     *
     * @return 返回全局Context
     */
    public static Context getContext() {
        return mAppContext;
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN (level 20) empties Glide's whole memory cache; every level, that
        // one included, is then passed on to Glide's trimMemory.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {//界面不可见时清空图片内存缓存
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }
}
