/*
 * Calls Bugly's upgrade listener directly and watches which activity the application starts.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lc.optimalproduct.bugly.UpgradeActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.proguard.B;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.y;

import org.junit.Test;

import java.util.HashMap;

/** UP1: an upgrade that Bugly reports opens the upgrade screen. */
public class UpgradeTest extends AppCase {

    // UP1
    @Test
    public void reportedUpgradeOpensTheUpgradeScreen() {
        // A null UpgradeInfo must start nothing.
        Beta.upgradeListener.onUpgrade(0, null, false, false);
        assertNull(shadowOf(BaseApplication.INSTANCE).getNextStartedActivity());
        // A B with j, k and q set to new empty objects is what this test passes to UpgradeInfo's
        // constructor.
        B strategy = new B();
        strategy.j = new y();
        strategy.k = new x();
        strategy.q = new HashMap<>();
        Beta.upgradeListener.onUpgrade(0, new UpgradeInfo(strategy), false, false);
        Intent screen = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), screen.getComponent().getClassName());
        // The started intent is built into the upgrade screen, whose window must show 发现新版本.
        assertTrue(texts(open(UpgradeActivity.class, screen).getWindow().getDecorView()).contains("发现新版本"));
    }
}
