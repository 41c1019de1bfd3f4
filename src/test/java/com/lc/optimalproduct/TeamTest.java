/*
 * Checks the team screens by collecting every text on the window with WalletTest's screen and
 * asserting the parts that must be in it or must not be. Tabs are switched by tapping their labels
 * anywhere in the decor view. Each test logs in as the same seed user first.
 */
package com.lc.optimalproduct;

import static com.lc.optimalproduct.WalletTest.contains;
import static com.lc.optimalproduct.WalletTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.lc.optimalproduct.activity.MemberListActivity;
import com.lc.optimalproduct.activity.MemberOrderActivity;
import com.lc.optimalproduct.activity.PerformanceListActivity;

import org.junit.Test;

/** T1-T3: team performance, members' orders, member list. */
public class TeamTest extends AppCase {

    // T1
    @Test
    public void performanceShowsOwnAndMembersScores() {
        login(UID);
        PerformanceListActivity performance = open(PerformanceListActivity.class);
        assertEquals("张三 100001 【金牌会员】", text(performance, R.id.header_performance_name_tv));
        assertEquals("110.80", text(performance, R.id.header_performance_all_price_tv));
        // The header's total block must be visible for the user's own score.
        assertEquals(View.VISIBLE, performance.findViewById(R.id.header_total_layout).getVisibility());
        contains(screen(performance), "李四 100002 【普通会员】", "101.00", "王五 100003 【普通会员】");
    }

    // T2: the three tabs, starting at the one asked for
    @Test
    public void memberOrdersByTab() {
        login(UID);
        MemberOrderActivity orders = open(MemberOrderActivity.class,
                intent(MemberOrderActivity.class).putExtra("pos", 1));
        String all = screen(orders);
        contains(all, "V1", "李四", "会员号:100002", "79.90元", "3.00元");
        // The order shown under 未确认 must not leak into the starting tab.
        assertFalse(all.contains("101.00元"));
        tap(orders.getWindow().getDecorView(), "未确认");
        contains(screen(orders), "101.00元", "6.00元");
        tap(orders.getWindow().getDecorView(), "已退款");
        contains(screen(orders), "暂无会员订单信息～");
    }

    // T3: bought and not-bought members
    @Test
    public void memberListSplitsBuyers() {
        login(UID);
        MemberListActivity members = open(MemberListActivity.class);
        String bought = screen(members);
        contains(bought, "李四", "V1会员", "会员号: 100002");
        // Members who have not bought appear only under 未购买, and buyers only on the first tab.
        assertFalse(bought.contains("王五"));
        tap(members.getWindow().getDecorView(), "未购买");
        String not = screen(members);
        contains(not, "王五", "会员号: 100003");
        assertFalse(not.contains("李四"));
    }
}
