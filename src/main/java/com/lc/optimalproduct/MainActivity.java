/*
 * Hosts the four-tab main screen, where a bottom navigation bar switches HomeFragment,
 * CarFragment, ShareFragment and MineFragment inside one container, showing one and hiding the
 * others. Home is added at once, while the other three tabs sit behind a login check and switch
 * only when its callback runs, so tab_pos tracks the tab really on screen. A cart-count request
 * and EventBus events both update one shared badge on the second tab. An update-status request
 * sent at creation can replace this screen with UpdateShowActivity, and a floating button opens
 * the customer-service chat.
 */
package com.lc.optimalproduct;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.lc.optimalproduct.activity.CheckPermissionsActivity;
import com.lc.optimalproduct.activity.LoginActivity;
import com.lc.optimalproduct.activity.UpdateShowActivity;
import com.lc.optimalproduct.conn.CarNumberPost;
import com.lc.optimalproduct.conn.CheckUpdateShowPost;
import com.lc.optimalproduct.entity.CarNumberResult;
import com.lc.optimalproduct.entity.UpdateShowResult;
import com.lc.optimalproduct.eventbus.ChangeCarNumEvent;
import com.lc.optimalproduct.eventbus.MainTabChangeEvent;
import com.lc.optimalproduct.eventbus.TabCarNumEvent;
import com.lc.optimalproduct.fragment.CarFragment;
import com.lc.optimalproduct.fragment.HomeFragment;
import com.lc.optimalproduct.fragment.MineFragment;
import com.lc.optimalproduct.fragment.ShareFragment;
import com.lc.optimalproduct.view.DragFloatActionButton;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.fenrilio.helper.http.AsyCallBack;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The inherited context field is the Context passed to the login checks and to the
 * customer-service screen.
 */
public class MainActivity extends CheckPermissionsActivity {

    @BindView(R.id.container_flayout)
    FrameLayout containerFlayout;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.customer_img)
    DragFloatActionButton customerImg;

    private HomeFragment homeFragment;
    private CarFragment carFragment;
    private ShareFragment shareFragment;
    private MineFragment mineFragment;
    /**
     * Index of the tab whose fragment is shown; it starts at 0 and changes only when a fragment is
     * actually swapped in, so the bar can be reset to it while a login check is pending.
     */
    private int tab_pos;
    /**
     * Initial bar selection; 0 matches the HomeFragment that initView adds directly.
     */
    private int firstPosition = 0;
    /**
     * Single badge attached to the cart tab; setCarNumberBadge changes its text and colours in
     * place instead of building a new badge.
     */
    private BadgeItem textBadgeItem;
    /**
     * Status from the update check; only the value 0 triggers an action here.
     */
    private int is_update;

    /**
     * On a reply with code 0 and status 0, this screen starts UpdateShowActivity and finishes
     * itself; any other status leaves it running.
     */
    private CheckUpdateShowPost updateShowPost = new CheckUpdateShowPost(new AsyCallBack<UpdateShowResult>() {
        @Override
        public void onSuccess(String toast, int type, UpdateShowResult result) throws Exception {
            if (result.code == 0) {
                is_update = result.data.status;
                if (is_update == 0) {
                    startActivity(new Intent(MainActivity.this, UpdateShowActivity.class));
                    finish();
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });


    /**
     * Sends the uid that getCarNum sets and, on a reply with code 0, passes the returned count to
     * the badge.
     */
    private CarNumberPost carNumberPost = new CarNumberPost(new AsyCallBack<CarNumberResult>() {
        @Override
        public void onSuccess(String toast, int type, CarNumberResult result) throws Exception {
            if (result.code == 0) {
                //设置购物车数量
                setCarNumberBadge(result.data.cart_num);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views are bound before initView touches bottomNavigationBar, and EventBus is registered
        // so badge and tab events arrive; the update check runs last and can still finish the
        // activity.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        updateShowPost.execute(false);

    }

    private void initView() {
        // The badge starts hidden (empty text, transparent fill and border);
        // setHideOnSelect(false) keeps the count showing while the cart tab is selected.
        textBadgeItem = new BadgeItem()
                .setBorderWidth(20)
                .setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL)
                .setBackgroundColorResource(R.color.transparent)
                .setText("")
                .setTextColorResource(R.color.white)
                .setBorderColorResource(R.color.transparent)
                .setHideOnSelect(false); //是否选中隐藏

        // Home is added directly so the container has content before any tab event; later the
        // listener only has to show it.
        FragmentManager manager = getSupportFragmentManager();
        homeFragment = HomeFragment.newInstance();
        manager.beginTransaction().
                add(R.id.container_flayout,
                        homeFragment)
                .commit();
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor(R.color.main_color)
                .setInActiveColor(R.color.text_gray)
                .setBarBackgroundColor(R.color.white);
//        设置标签
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_tab_p1, getString(R.string.tab_home))
                .setInactiveIconResource(R.mipmap.icon_tab_n1))
                .addItem(new BottomNavigationItem(R.mipmap.icon_tab_p2, getString(R.string.tab_car))
                        .setInactiveIconResource(R.mipmap.icon_tab_n2)
                        .setBadgeItem(textBadgeItem))
                .addItem(new BottomNavigationItem(R.mipmap.icon_tab_p3, getString(R.string.tab_share))
                        .setInactiveIconResource(R.mipmap.icon_tab_n3))
                .addItem(new BottomNavigationItem(R.mipmap.icon_tab_p4, getString(R.string.tab_mine))
                        .setInactiveIconResource(R.mipmap.icon_tab_n4))
                .setFirstSelectedPosition(firstPosition);


        // In every branch all created fragments are hidden, then the chosen one is added on first
        // use or shown, so only one is visible at a time.
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                super.onTabSelected(position);
                switch (position) {
                    case 0:
                        tab_pos = position;
                        FragmentTransaction transaction = manager.beginTransaction();
                        hideAllFragments(transaction);
                        if (homeFragment == null) {
                            homeFragment = HomeFragment.newInstance();
                            transaction.add(R.id.container_flayout, homeFragment);
                        } else {
                            transaction.show(homeFragment);
                        }

                        // commitAllowingStateLoss lets the switch go through without an exception
                        // even when the activity's state has already been saved.
                        transaction.commitAllowingStateLoss();

                        break;
                    case 1:
                        // The cart tab needs a login; inside the callback tab_pos is updated and
                        // the bar is reselected with false, so this listener is not notified
                        // again.
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String userId) {
                                tab_pos = position;
                                FragmentTransaction transaction = manager.beginTransaction();
                                hideAllFragments(transaction);
                                if (carFragment == null) {
                                    carFragment = CarFragment.newInstance();
                                    transaction.add(R.id.container_flayout, carFragment);
                                } else {
                                    transaction.show(carFragment);
                                }
                                transaction.commitAllowingStateLoss();
                                bottomNavigationBar.selectTab(tab_pos, false);

                            }
                        }, 200);
                        // Right after the check starts, the bar goes back to tab_pos, the last tab
                        // really shown. From Home, tapping Cart leaves Home highlighted until the
                        // login callback runs; both branches select tab_pos's value.
                        if (tab_pos!=0){
                            bottomNavigationBar.selectTab(tab_pos, false);
                        }else {
                            bottomNavigationBar.selectTab(0, false);
                        }
                        break;
                    case 2:
                        // The share tab follows the same login-gated flow as the cart tab.
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String userId) {
                                tab_pos = position;
                                FragmentTransaction transaction = manager.beginTransaction();
                                hideAllFragments(transaction);
                                if (shareFragment == null) {
                                    shareFragment = ShareFragment.newInstance();
                                    transaction.add(R.id.container_flayout, shareFragment);
                                } else {
                                    transaction.show(shareFragment);
                                }

                                transaction.commitAllowingStateLoss();
                                bottomNavigationBar.selectTab(tab_pos, false);
                            }
                        }, 200);
                        if (tab_pos!=0){
                            bottomNavigationBar.selectTab(tab_pos, false);
                        }else {
                            bottomNavigationBar.selectTab(0, false);
                        }
                        break;
                    case 3:
                        // The mine tab follows the same login-gated flow and also logs the
                        // returned userId.
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String userId) {
                                Log.e("登录返回-userid==",userId);
                                tab_pos = position;
                                FragmentTransaction transaction = manager.beginTransaction();
                                hideAllFragments(transaction);
                                if (mineFragment == null) {
                                    mineFragment = MineFragment.newInstance();
                                    transaction.add(R.id.container_flayout, mineFragment);
                                } else {
                                    transaction.show(mineFragment);
                                }
                                transaction.commitAllowingStateLoss();
                                bottomNavigationBar.selectTab(tab_pos, false);
                            }
                        }, 200);
                        if (tab_pos!=0){
                            bottomNavigationBar.selectTab(tab_pos, false);
                        }else {
                            bottomNavigationBar.selectTab(0, false);
                        }
                        break;
                }
            }
        });
        // initialise builds the tab views from the items added above, so it must run before
        // setBottomNavigationItem resizes them.
        bottomNavigationBar.initialise();
        // Arguments: 10dp title margin, 20dp icon, 12dp label text.
        setBottomNavigationItem(bottomNavigationBar, 10, 20, 12);
        // Fetches the cart count at startup so the badge is right on first display.
        getCarNum();
    }

    /**
     * Converts dp to px and rounds to the nearest pixel, e.g. at density 2.75, 12dp gives 33.0 +
     * 0.5 = 33.5, which casts to 33.
     */
    public int dip2px(float dpValue) {
        float scale = getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Restyles each tab through reflection on the bar's private mTabContainer. Each tab child gets
     * a 56dp-high container with 12dp side padding, a resized label with bottom padding, and a
     * bottom-centred icon. If no field has that name nothing changes, and an access failure only
     * prints a stack trace. The item ids looked up are the fixed-mode ones, which matches
     * MODE_FIXED.
     */
    private void setBottomNavigationItem(BottomNavigationBar bottomNavigationBar, int titleBottomMargin, int imageSize, int
            textSize) {
        Field[] fields = bottomNavigationBar.getClass().getDeclaredFields();

        for (int k = 0; k < fields.length; k++) {
            Field field = fields[k];
            field.setAccessible(true);
            // 修改 mTabContainer
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout tabContainer = (LinearLayout) field.get(bottomNavigationBar);
                    for (int i = 0; i < tabContainer.getChildCount(); i++) {
                        View item = tabContainer.getChildAt(i);
                        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(56f));
                        // 修改 container
                        FrameLayout container = (FrameLayout) item.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setLayoutParams(containerLayoutParams);
                        container.setPadding(dip2px(12f), dip2px(0f), dip2px(12f), dip2px(0f));
                        // 修改 title
                        TextView labelView = (TextView) item.findViewById(R.id.fixed_bottom_navigation_title);
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        labelView.setIncludeFontPadding(false);
                        // With the values passed in (textSize 12, titleBottomMargin 10), 20 - 12 -
                        // 10/2 = 3 dp of padding under the label; integer division drops a half
                        // for odd margins.
                        labelView.setPadding(0, 0, 0,
                                dip2px(20 - textSize - titleBottomMargin / 2));
                        // imageView 修改
                        ImageView icon = (ImageView) item.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(dip2px(imageSize), dip2px(imageSize));
                        // This margin is in raw pixels, not passed through dip2px: 10 / 2 = 5 px.
                        iconLayoutParams.setMargins(0, 0, 0, titleBottomMargin / 2);
                        iconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        icon.setLayoutParams(iconLayoutParams);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden; a null one was never added to the
        // transaction's manager.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (carFragment != null) {
            transaction.hide(carFragment);
        }
        if (shareFragment != null) {
            transaction.hide(shareFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

    }

    /**
     * Sets the badge straight from the count in the event, with no server request.
     */
    @Subscribe
    public void onChangeCarNumberEvent(ChangeCarNumEvent event) {
        setCarNumberBadge(event.carNum);
    }

    /**
     * Asks the server for a fresh count, which reaches the badge through carNumberPost.
     */
    @Subscribe
    public void getCarNumberEvent(TabCarNumEvent event) {
        getCarNum();
    }


    /**
     * Moves the bar to the index carried by the event; unlike the listener's own selectTab calls,
     * no false flag is passed.
     */
    @Subscribe
    public void onTabChangeEvent(MainTabChangeEvent event) {
        bottomNavigationBar.selectTab(event.tab_pos);
    }

    /**
     * 设置购物车数量
     *
     * @param carNumber CarNumber
     */
    public void setCarNumberBadge(int carNumber) {

        // A positive count shows the number on a main-colour fill. Zero or a negative count clears
        // the text and makes fill and border transparent, hiding the badge without detaching it.
        if (carNumber > 0) {
            textBadgeItem.setText(String.valueOf(carNumber));
            textBadgeItem.setBackgroundColorResource(R.color.main_color);
            textBadgeItem.setBorderColorResource(R.color.main_color);
        } else {
            textBadgeItem.setText("");
            textBadgeItem.setBackgroundColorResource(R.color.transparent);
            textBadgeItem.setBorderColorResource(R.color.transparent);
        }
    }

    /**
     * 购物车数量
     */
    public void getCarNum() {
        // The request runs only when a non-empty uid is stored; otherwise the badge keeps its
        // current state.
        if (!BaseApplication.basePreferences.readUid().equals("")) {
            carNumberPost.uid = BaseApplication.basePreferences.readUid();
            carNumberPost.execute(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the customer-service chat, titled "客服", with a consult source tagged "android" and the
     * stored username.
     */
    @OnClick(R.id.customer_img)
    public void onViewClicked() {

        //启动客服服务
        ConsultSource source = new ConsultSource("android", BaseApplication.basePreferences.readUsername(), "custom information string");
        Unicorn.openServiceActivity(context, "客服", source);
    }
}
