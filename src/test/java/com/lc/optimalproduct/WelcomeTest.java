/*
 * Drives the launch screen, the maintenance check, the agreement link and the guide under
 * Robolectric, and asserts which activity each path starts and whether the screen finishes. Each
 * test opens an activity with the AppCase helpers, acts on the newest dialog or a view, then reads
 * the intent that activity started. The saved agreement flag in BaseApplication.basePreferences
 * decides whether the agreement dialog appears at all. The maintenance tests change update_status
 * in the stored cfg object before each open, so each open sees the value set just before it.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lc.optimalproduct.activity.UpdateShowActivity;
import com.lc.optimalproduct.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** S1-S4: the agreement gate of the launch screen, the routing after it, the guide. */
public class WelcomeTest extends AppCase {

    @Test
    public void acceptingTheAgreementGoesToTheMainScreen() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.agreement_agreement).performClick();
        // The checks come after later(600) because the routing after acceptance only shows once
        // that wait has passed.
        later(600);
        assertTrue(BaseApplication.basePreferences.readIsAgreement());
        assertEquals(MainActivity.class.getName(), started(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Also proves the launch left BaseApplication.getContext() pointing at the Robolectric
        // application.
        assertEquals(RuntimeEnvironment.getApplication(), BaseApplication.getContext());
    }

    @Test
    public void decliningTwiceCloses() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // A first decline does not close the screen; it opens a second, reminder dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_cancel).performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind.isShowing());
        assertFalse(welcome.isFinishing());
        remind.findViewById(R.id.agreement_remind_cancel).performClick();
        assertTrue(welcome.isFinishing());
        // Declining leaves the agreement flag unset, so the dialog would show again on the next
        // launch.
        assertFalse(BaseApplication.basePreferences.readIsAgreement());
    }

    // S1: status 0 opens the maintenance page, another status closes, no answer goes on to Main
    @Test
    public void maintenanceStatusRoutes() {
        // Saving the agreement first skips the dialog, so the launch goes straight to the status
        // check.
        BaseApplication.basePreferences.saveIsAgreement(true);
        JsonObject cfg = store("cfg");
        cfg.addProperty("update_status", 0);
        WelcomeActivity welcome = open(WelcomeActivity.class);
        later(600);
        Intent page = started(welcome);
        assertEquals(UpdateShowActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(texts(open(UpdateShowActivity.class, page).getWindow().getDecorView()).contains("系统维护中"));
        // The same cfg object is changed in place; status 2 must finish the launch screen without
        // starting anything.
        cfg.addProperty("update_status", 2);
        welcome = open(WelcomeActivity.class);
        later(600);
        assertTrue(welcome.isFinishing());
        assertNull(started(welcome));
        // With the server stopped no status arrives, and the launch falls back to the main screen.
        server.stop();
        welcome = open(WelcomeActivity.class);
        later(600);
        assertEquals(MainActivity.class.getName(), started(welcome).getComponent().getClassName());
    }

    // S1: Main asks too, and status 0 replaces it with the maintenance page
    @Test
    public void maintenanceStatusClosesMain() {
        // The explicit type witness is needed because the result is used directly as a call
        // receiver, where Java cannot infer JsonObject.
        this.<JsonObject>store("cfg").addProperty("update_status", 0);
        MainActivity main = open(MainActivity.class);
        assertEquals(UpdateShowActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    // S3
    @Test
    public void agreementLinkOpensTheAgreement() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_tv1).performClick();
        Intent page = started(welcome);
        assertEquals("http://app.example/interfaces/user/userpaper.html", page.getStringExtra("url"));
        assertEquals("用户协议", text(open(WebActivity.class, page), R.id.base_title));
    }

    // S4: the enter button shows on the last page only and leads to Main
    @Test
    public void guideEntersMainFromItsLastPage() {
        GuideActivity guide = open(GuideActivity.class);
        View enter = guide.findViewById(R.id.help_btn);
        // The enter button starts hidden on the first page.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.jazzy_pager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(guide, R.id.help_btn);
        assertEquals(MainActivity.class.getName(), started(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
