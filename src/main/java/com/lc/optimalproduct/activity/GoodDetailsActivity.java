/*
 * Shows one product's details in a single RecyclerView whose VirtualLayoutManager stacks a banner
 * section, then an optional video section and an optional image-text web section, all built from
 * the goods info response. onAsyLayoutInit ends by sending goodsInfoPost for the goods_id taken
 * from the launching Intent. Its success callback stores goodsData and rebuilds the sections, and
 * its end callback asks for the cart count when a uid is stored. The top radio buttons jump
 * between sections, and onScroll keeps them in step with the list. EventBus login and cart events
 * resend the matching request, and lifecycle calls are passed on to the web section and the video
 * player.
 */
package com.lc.optimalproduct.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.MainActivity;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.GoodsBannerAdapter;
import com.lc.optimalproduct.adapter.GoodsImgWebviewAdapter;
import com.lc.optimalproduct.adapter.GoodsVideoAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.CarNumberPost;
import com.lc.optimalproduct.conn.GoodsInfoPost;
import com.lc.optimalproduct.dialog.GoodsAttrDialog;
import com.lc.optimalproduct.dialog.ShareDialog;
import com.lc.optimalproduct.entity.CarNumberResult;
import com.lc.optimalproduct.entity.GoodsInfoResult;
import com.lc.optimalproduct.eventbus.CarNumEvent;
import com.lc.optimalproduct.eventbus.ChangeCarNumEvent;
import com.lc.optimalproduct.eventbus.LonigSuccessEvent;
import com.lc.optimalproduct.eventbus.MainTabChangeEvent;
import com.lc.optimalproduct.interfaces.OnItemViewClickCallBack;
import com.lc.optimalproduct.view.DragFloatActionButton;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodDetailsActivity extends BaseActivity {

    @BindView(R.id.goods_info_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.goods_addcar_tv)
    TextView addcarTv;
    @BindView(R.id.goods_buy_tv)
    TextView buyTv;
    @BindView(R.id.goods_car_num_tv)
    TextView goodsCarNumTv;
    @BindView(R.id.to_car_layout)
    LinearLayout toCarLayout;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;


    /**
     * Created in onAsyLayoutInit, so radio2's click and onScroll can only use it after that method
     * has run.
     */
    private VirtualLayoutManager virtualLayoutManager;
    private RecyclerView.RecycledViewPool viewPool;
    private DelegateAdapter adapter;
    /**
     * Stays 0 when the Intent has no "goods_id" extra; launchActivity always puts one.
     */
    private int goods_id;
    /**
     * Null until the first goods info response with code 0; showAttrDialog and the share action
     * read it.
     */
    private GoodsInfoResult.GoodsInfoData goodsData;
    /**
     * Kept so a later goods refresh or onDestroy can dismiss the open dialog.
     */
    private GoodsAttrDialog attrDialog;
    @BindView(R.id.customer_img)
    DragFloatActionButton customerImg;
    private ShareDialog shareDialog;
    /**
     * Set only when a response has non-empty infor, so every lifecycle method checks it for null.
     */
    private GoodsImgWebviewAdapter webviewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing else is set up here; binding, listeners and the first request happen in
        // onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_good_details_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before the listeners below, because radio1 to radio3 stay null until they are
        // bound.
        ButterKnife.bind(this);
        // Subscribes getCarNumberEvent and refreshData; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.scrollToPosition(0);
            }
        });
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts item 1 flush at the top of the list; onScroll treats any first visible
                // position above 0 as this button's area.
                virtualLayoutManager.scrollToPositionWithOffset(1, 0);
            }
        });
        radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the main screen for tab 0 before this screen closes; the cart button in
                // onViewClicked does the same with tab 1.
                EventBus.getDefault().post(new MainTabChangeEvent(0));
                finish();
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
            }
        });
        goods_id = getIntent().getIntExtra("goods_id", 0);
        virtualLayoutManager = new VirtualLayoutManager(context);
        setRadiogroupShow();
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The pool is shared by all sections, and view type 0 keeps up to 10 spare views.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
        // View.setOnScrollChangeListener exists only from API 23, so older devices use
        // RecyclerView's scroll listener; both paths call onScroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    onScroll();
                }
            });
        } else {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onScroll();
                }
            });
        }
        // Only gid is set for the first load, while refreshData also sets uid after a login.
        goodsInfoPost.gid = goods_id;
        goodsInfoPost.execute();
    }

    /**
     * Only code 0 is used. The count is posted as ChangeCarNumEvent for other screens, and the
     * badge is shown and set only when the count is above 0; a count of 0 leaves the badge as it
     * was.
     */
    private AsyCallBack<CarNumberResult> carNumberResultAsyCallBack = new AsyCallBack<CarNumberResult>() {
        @Override
        public void onSuccess(String toast, int what, CarNumberResult info) throws Exception {
            if (info.code == 0) {
                EventBus.getDefault().post(new ChangeCarNumEvent(info.data.cart_num));
                if (info.data.cart_num > 0) {
                    goodsCarNumTv.setVisibility(View.VISIBLE);
                    goodsCarNumTv.setText(String.valueOf(info.data.cart_num));
                }
            }
        }
    };

    /**
     * Java runs field initializers in source order, so carNumberResultAsyCallBack is already
     * assigned when it is passed here.
     */
    private CarNumberPost carNumberPost = new CarNumberPost(carNumberResultAsyCallBack);

    /**
     * A first visible position of 0 checks radio1, and anything higher checks radio2; with
     * position 3 first visible, radio2 is checked. An exception is caught and ignored, which
     * leaves the checked button unchanged.
     */
    private void onScroll() {
        try {
            int firstPosition = virtualLayoutManager.findFirstVisibleItemPosition();
            if (firstPosition > 0) {
                radio2.setChecked(true);
            } else {
                radio1.setChecked(true);
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.goods_addcar_tv, R.id.goods_buy_tv, R.id.to_car_layout, R.id.customer_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_addcar_tv:
            case R.id.goods_buy_tv:
                // Add-to-cart and buy take the same path: a login check with request code 200,
                // then the same attribute dialog, which is not told which button was pressed.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String uid) {
                        showAttrDialog();
                    }
                }, 200);
                break;
            case R.id.to_car_layout:
                EventBus.getDefault().post(new MainTabChangeEvent(1));
                finish();
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                break;
            case R.id.customer_img: {
                // The username from preferences goes into the consult source for the customer
                // service screen.
                ConsultSource source = new ConsultSource("android", BaseApplication.basePreferences.readUsername(), "custom information string");
                Unicorn.openServiceActivity(context, "客服", source);
            }
            break;
        }
    }

    /**
     * Needs goodsData from a successful goods info response; before that it is null and no dialog
     * opens. Every attribute value is unselected first so each new dialog opens with no choices
     * carried over.
     */
    public void showAttrDialog() {
        if (goodsData == null) {
            return;
        }
        for (int ii = 0; ii < goodsData.goods.attribute.size(); ii++) {
            for (int hh = 0; hh < goodsData.goods.attribute.get(ii).values.size(); hh++) {
                goodsData.goods.attribute.get(ii).values.get(hh).isChoose = false;
            }
        }
        // The dialog is built on the same goodsData object whose choices were just cleared.
        attrDialog = new GoodsAttrDialog(context, goodsData);
        attrDialog.show();
    }

    /**
     * Cart count is fetched only when the stored uid is non-empty, and for that uid, which a login
     * may have changed since carNumberPost was made.
     */
    private GoodsInfoPost goodsInfoPost = new GoodsInfoPost(new AsyCallBack<GoodsInfoResult>() {
        @Override
        public void onEnd(String toast, int what, Object info) throws Exception {
            if (!BaseApplication.basePreferences.readUid().equals("")) {
                carNumberPost.uid = BaseApplication.basePreferences.readUid();
                carNumberPost.execute();
            }
        }

        @Override
        public void onSuccess(String toast, int what, GoodsInfoResult info) throws Exception {
            if (info.code == 0) {
                goodsData = info.data;
                adapter.clear();
                GoodsBannerAdapter bannerAdapter = new GoodsBannerAdapter(context, info.data.goods, info.data.is_repeat, new onItemClickListen());
                adapter.addAdapter(bannerAdapter);
                adapter.notifyDataSetChanged();
                // A dialog still open from earlier is dismissed, since it was built on the
                // previous goodsData.
                if (attrDialog != null) {
                    attrDialog.dismiss();
                }

                //将商品视频封装成adapter,添加到虚拟布局数据源中
                if (!TextUtils.isEmpty(info.data.goods.video)) {
                    GoodsVideoAdapter goodsVideoAdapter = new GoodsVideoAdapter(context, info.data.goods, new onItemClickListen());
                    adapter.addAdapter(goodsVideoAdapter);
                }

                //将商品图文封装成adapter，添加到虚拟布局数据源中
                if (!TextUtils.isEmpty(info.data.goods.infor)) {
                    // Replaced on every rebuild, so the lifecycle methods reach only the newest
                    // web section.
                    webviewAdapter = new GoodsImgWebviewAdapter(context, info.data.goods, new onItemClickListen());
                    adapter.addAdapter(webviewAdapter);
                }
            }
        }
    });

    @Subscribe
    public void getCarNumberEvent(CarNumEvent event) {
        //获取购物车数量
        if (!BaseApplication.basePreferences.readUid().equals("")) {
            carNumberPost.uid = BaseApplication.basePreferences.readUid();
            carNumberPost.execute();
        }
    }

    /**
     * item点击事件
     */
    public class onItemClickListen implements OnItemViewClickCallBack {

        @Override
        public void onItemViewClickCallBack(int potions, String clickemType, Object info) {
            // Switches on the label string passed by the section adapters; a label matching no
            // case does nothing.
            switch (clickemType) {
                case "分享":
                    LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String uid) {
                            // Runs only after a login check. goodsData is set here, because these
                            // listeners are created only in onSuccess after goodsData is assigned.
                            // The share link carries goods_id and the current uid as parent.
                            shareDialog = new ShareDialog(GoodDetailsActivity.this, "http://shop.example/index/index/goodsinfo?gid=" + goods_id + "&parent=" + BaseApplication.basePreferences.readUid(), "http://shop.example" + goodsData.goods.img, goodsData.goods.name, goodsData.goods.summary, goodsData.goods.price, "" + goods_id);
                            // Each share outcome, whether complete, error or cancel, shows its own
                            // short toast.
                            shareDialog.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    ToastUtils.showShort("分享成功");
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    ToastUtils.showShort("分享失败");
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    ToastUtils.showShort("分享取消");
                                }
                            });
                            shareDialog.show();
                        }
                    }, 200);

                    break;
                case "规格":
                    showAttrDialog();
                    break;
                case "售后":
                    WebActivity.launchActivity(context, "售后", "http://shop.example/interfaces/index/service.html");
                    break;
            }
        }

    }


    @Override
    protected void onResume() {
        // The web section is resumed before super, and the video player is resumed after it.
        if (webviewAdapter != null) {
            webviewAdapter.onResume();
        }
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        if (webviewAdapter != null) {
            webviewAdapter.onPause();
        }
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // The web section is destroyed first, then the event subscription, any open attribute
        // dialog and all videos are released.
        if (webviewAdapter != null) {
            webviewAdapter.onDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (attrDialog != null && attrDialog.isShowing()) {
            attrDialog.dismiss();
        }
        JzvdStd.releaseAllVideos();
    }

    @Subscribe
    public void refreshData(LonigSuccessEvent event) {
        // The uid is set as well, so the reloaded data matches the user who just logged in;
        // onSuccess then rebuilds every section.
        goodsInfoPost.uid = BaseApplication.basePreferences.readUid();
        goodsInfoPost.gid = goods_id;
        goodsInfoPost.execute();
    }

    /**
     * Puts the "goods_id" extra that onAsyLayoutInit reads.
     */
    public static void launchActivity(Context context, int goods_id) {
        context.startActivity(new Intent(context, GoodDetailsActivity.class).putExtra("goods_id", goods_id));
    }

}
