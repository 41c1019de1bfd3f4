/*
 * Sets up Bugly and its in-app upgrade handling in one call. init assigns two Beta listeners first
 * and only then calls Bugly.init, so both are in place before the SDK starts. The upgrade listener
 * opens UpgradeActivity whenever an upgrade strategy arrives. The state listener's callbacks take
 * no action.
 */
package com.lc.optimalproduct.bugly;

import android.content.Context;
import android.content.Intent;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

public class BuglyManager {
    public static void init(Context context, String appid, boolean isDebug) {

        // Assigning the static field replaces any listener set before. A null strategy shows
        // nothing.
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual,
                                  boolean isSilence) {
                if (strategy != null) {
                    Intent intent = new Intent();
                    intent.setClass(context, UpgradeActivity.class);
                    // The passed context need not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        };

        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean b) {
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
            }

            @Override
            public void onUpgrading(boolean b) {
            }

            @Override
            public void onDownloadCompleted(boolean b) {
            }
        };

        // Called last so both listeners are assigned before the SDK initializes.
        Bugly.init(context, appid, isDebug);
    }

}
