/*
 * Robolectric tests of the Mine dashboard and the screens it links to. mine logs in the test user,
 * opens MainActivity and taps bottom tab 3, and shown finds the visible fragment so its texts can
 * be read. Dashboard rows are checked by the intent they start rather than by opening those
 * screens. The service center test does open the last WebActivity, to check its title and the URL
 * its WebView loaded.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lc.optimalproduct.activity.CommissionActivity;
import com.lc.optimalproduct.activity.MemberOrderActivity;
import com.lc.optimalproduct.activity.PerformanceListActivity;
import com.lc.optimalproduct.activity.ServiceCenterActivity;
import com.lc.optimalproduct.activity.SettingActivity;
import com.lc.optimalproduct.activity.WebActivity;
import com.lc.optimalproduct.fragment.CarFragment;
import com.lc.optimalproduct.fragment.MineFragment;
import com.lc.optimalproduct.fragment.ShareFragment;

import org.junit.Test;

/** U1 and Main's tabs 1-3, E6: the Mine dashboard, its entries and the service center. */
public class MineTest extends AppCase {

    /**
     * Clicks the bar's item view at this position, 0 being home and 3 Mine, and idles so the
     * fragment switch completes before the caller looks.
     */
    static void tab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(position).performClick();
        idle();
    }

    /**
     * Returns the first visible fragment, or null when none is visible; callers call methods on
     * the result, so a null ends the test with an exception.
     */
    static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    static MainActivity mine() {
        login(UID);
        MainActivity main = open(MainActivity.class);
        tab(main, 3);
        return main;
    }

    // Main tabs 1-3 for a logged-in user
    @Test
    public void loggedInUserOpensTabsOneToThree() {
        login(UID);
        MainActivity main = open(MainActivity.class);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // fragments[i - 1] is the fragment expected for tab i; tab 0, home, is not checked here.
        Class<?>[] fragments = {CarFragment.class, ShareFragment.class, MineFragment.class};
        for (int i = 1; i <= 3; i++) {
            tab(main, i);
            assertEquals(i, bar.getCurrentSelectedPosition());
            assertEquals(fragments[i - 1], shown(main).getClass());
        }
    }

    // U1
    @Test
    public void dashboardShowsTheUsersFigures() {
        MainActivity main = mine();
        String all = texts(shown(main).getView());
        for (String s : new String[]{"张三", "【金牌会员】", "会员号:100001", "155.20元", "180.90元", "2人", "88.50元"}) {
            assertTrue(s + " in " + all, all.contains(s));
        }
        // The unpaid and to-receive badges each show 1, while the after-sale badge is hidden for
        // this user.
        assertEquals("1", text(main, R.id.my_order_pay_num_tv));
        assertEquals("1", text(main, R.id.my_order_take_num_tv));
        assertEquals(View.GONE, main.findViewById(R.id.my_order_after_num_tv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.base_right_red_tv).getVisibility());
        // Ticking the checkbox masks the commission as ****; switching to tab 0 and back to 3
        // checks that the mask survives leaving Mine.
        click(main, R.id.my_commission_checkbox);
        assertEquals("****", text(main, R.id.my_commission_price_tv));
        tab(main, 0);
        tab(main, 3);
        assertEquals("****", text(main, R.id.my_commission_price_tv));
        click(main, R.id.my_commission_checkbox);
        assertEquals("88.50元", text(main, R.id.my_commission_price_tv));
    }

    // U1 entries to U2, W1, T1, T2, E6
    @Test
    public void dashboardEntriesOpenTheirScreens() {
        MainActivity main = mine();
        int[] rows = {R.id.my_account_tv, R.id.my_commission_layout, R.id.my_member_layout, R.id.my_order_member_layout, R.id.my_service_layout};
        Class<?>[] screens = {SettingActivity.class, CommissionActivity.class, PerformanceListActivity.class, MemberOrderActivity.class, ServiceCenterActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            Intent next = started(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the member order row is checked for a "pos" extra, and it must be 0.
            if (i == 3) assertEquals(0, next.getIntExtra("pos", -1));
        }
    }

    // E6
    @Test
    public void serviceCenterOpensItsPages() {
        ServiceCenterActivity center = open(ServiceCenterActivity.class);
        int[] rows = {R.id.service_company_layout, R.id.service_contact_layout, R.id.service_welfare_layout, R.id.service_guide_layout};
        String[] titles = {"公司简介", "联系我们", "会员福利", "操作指南"};
        String[] urls = {"http://www.shop.example/plus/list.php?tid=2", "http://www.shop.example/plus/list.php?tid=5",
                "http://www.shop.example/plus/list.php?tid=4", "http://app.shop.example/interfaces/user/certificate.html"};
        // After the loop, next holds the guide page's intent, which opens the WebActivity below.
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            click(center, rows[i]);
            next = started(center);
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("name"));
            assertEquals(urls[i], next.getStringExtra("url"));
        }
        WebActivity page = open(WebActivity.class, next);
        assertEquals("操作指南", text(page, R.id.base_title));
        // shadowOf reads the URL the WebView was last asked to load, because Robolectric renders
        // no page.
        assertEquals(urls[3], shadowOf((WebView) page.findViewById(R.id.web_webview)).getLastLoadedUrl());
    }
}
