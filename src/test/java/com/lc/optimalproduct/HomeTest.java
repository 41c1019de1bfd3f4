/*
 * Robolectric tests of the home screen and goods search: each opens MainActivity, drives its views
 * by touch, click or typed text and checks the texts the window shows. Tests that change the data
 * first edit it through store(...) before the screen opens or before a refresh, so the next load
 * reads the changed data. pullToRefresh and showsEveryCategoryOnce are reused to check that the
 * page stays whole after a reload and after a login event posted on EventBus.
 */
package com.lc.optimalproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.lc.optimalproduct.activity.GoodDetailsActivity;
import com.lc.optimalproduct.activity.SearchActivity;
import com.lc.optimalproduct.eventbus.UserDataInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** H1-H4: the home page, its category tabs and banner, the goods search. */
public class HomeTest extends AppCase {

    // H1: banner block, notice, category tabs and the goods of every category, each once, also
    // after a pull to refresh and after a login
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void homeShowsEveryCategorysGoods() {
        MainActivity main = open(MainActivity.class);
        showsEveryCategoryOnce(main);
        pullToRefresh(main);
        showsEveryCategoryOnce(main);
        // A UserDataInfo carrying a uid is posted as the login event; the check after it catches
        // any category or goods line added a second time when the page reloads.
        UserDataInfo login = new UserDataInfo();
        login.uid = UID;
        EventBus.getDefault().post(login);
        idle();
        showsEveryCategoryOnce(main);
    }

    /**
     * Sends the refresh layout a down at y 0, a move to y 1200 and an up at y 1200, all at x 100,
     * which makes a 1200-pixel downward drag meant to pass the refresh threshold; idle then lets
     * the reload finish before the caller reads the views.
     */
    private static void pullToRefresh(MainActivity main) {
        View refresh = main.findViewById(R.id.home_smartRefreshLayout);
        float[] pull = {0, 1200, 1200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // pull[i] and actions[i] pair up by index, so both arrays must stay three long.
        for (int i = 0; i < 3; i++) refresh.onTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100, pull[i], 0));
        idle();
    }

    /**
     * Fails if the marquee holds anything but one child, or if any listed text is missing or
     * appears more than once.
     */
    private static void showsEveryCategoryOnce(MainActivity main) {
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.home_top_upMarqueeView)).getChildCount());
        String shown = texts(main.getWindow().getDecorView());
        for (String s : new String[]{"请尽快完善个人信息，提取广告佣金哦！", "生鲜水果", "粮油副食", "个护家清",
                "赣南脐橙", "烟台苹果", "东北大米", "压榨花生油", "洗衣液", "牙膏", "¥39.9", "¥59", "120人购买"}) {
            // Wrapping the text in newlines matches whole text lines only, so "¥59" cannot match
            // inside "¥59.9" and the count below is per line.
            assertTrue(s, shown.contains("\n" + s + "\n"));
            // indexOf equal to lastIndexOf proves the line occurs exactly once; the string itself
            // is the assertion message.
            assertEquals(s, shown.indexOf("\n" + s + "\n"), shown.lastIndexOf("\n" + s + "\n"));
        }
    }

    // H1: a shop without goods says so
    @Test
    public void emptyShopShowsTheEmptyNotice() {
        // Clearing the goods map before the activity opens leaves every category empty, so the
        // whole page falls back to the empty notice.
        this.<Map<?, ?>>store("goods").clear();
        assertTrue(texts(open(MainActivity.class).getWindow().getDecorView()).contains("商品空空如也~"));
    }

    // H1: a category without goods leaves the others' goods shown, also after a refresh that
    // brings fewer categories
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void categoriesWithoutGoodsOrGoneLeaveTheOthers() {
        Map<?, ?> goods = store("goods");
        // remove(Object) is given boxed Integers here, so the keys 3 and 4 are dropped, whatever
        // order the map keeps them in.
        goods.remove(3);
        goods.remove(4);
        MainActivity main = open(MainActivity.class);
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("\n赣南脐橙\n") && shown.contains("\n牙膏\n") && !shown.contains("商品空空如也~"));
        // JsonArray.remove(int) drops the third category by position; after the refresh 牙膏 must be
        // gone while 赣南脐橙 stays.
        this.<JsonArray>store("categories").remove(2);
        pullToRefresh(main);
        shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("\n赣南脐橙\n") && !shown.contains("\n牙膏\n"));
    }

    // H2
    @Test
    public void categoryTabJumpsToItsGoods() {
        View home = open(MainActivity.class).getWindow().getDecorView();
        // Before the tab is tapped, 东北大米 is not shown, so its appearance afterwards proves that
        // the tap moved the list.
        assertFalse(texts(home).contains("东北大米"));
        tap(home, "粮油副食");
        assertTrue(texts(home).contains("东北大米"));
        assertFalse(texts(home).contains("赣南脐橙"));
    }

    // H3: a banner with goods opens them, one without does nothing
    @Test
    public void bannerOpensItsGoods() {
        MainActivity main = open(MainActivity.class);
        // The banner's first child holds the pages; its children 0 and 1 are the first two banner
        // pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        pages.getChildAt(1).performClick();
        Intent none = started(main);
        // A click that opens nothing may leave no started intent, or one without a component; both
        // count as nothing opened.
        assertTrue(none == null || none.getComponent() == null);
        pages.getChildAt(0).performClick();
        // Page 0 carries goods id 1; the default of 0 makes a missing extra fail.
        assertEquals(1, started(main).getIntExtra("goods_id", 0));
    }

    // H4
    @Test
    public void searchListsMatchingGoods() {
        MainActivity main = open(MainActivity.class);
        // Searching with an empty box only toasts the prompt.
        click(main, R.id.item_search_tv);
        assertEquals("请输入商品名称", toast());
        EditText box = main.findViewById(R.id.item_home_search_et);
        box.setText("苹果");
        click(main, R.id.item_search_tv);
        // The box is emptied once the search is sent to SearchActivity.
        assertEquals("", box.getText().toString());
        SearchActivity search = follow(main, SearchActivity.class);
        View list = search.findViewById(R.id.search_recyclerView);
        assertTrue(texts(list).contains("烟台苹果\n脆甜可口\n¥29.9\n¥45.0\n80人购买"));
        assertFalse(texts(list).contains("赣南脐橙"));
        tap(list, "烟台苹果");
        assertEquals(GoodDetailsActivity.class.getName(), started(search).getComponent().getClassName());
        // A term with no matching goods must replace the list with the not-found note.
        type(search, R.id.search_et, "榴莲");
        click(search, R.id.search_tv);
        assertTrue(texts(list).contains("未搜索到相关商品"));
    }
}
