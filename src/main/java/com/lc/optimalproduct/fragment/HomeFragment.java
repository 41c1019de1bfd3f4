/*
 * Builds the home screen as one RecyclerView whose DelegateAdapter stacks a banner, a row of
 * category tabs and a merged goods list, falling back to an empty view. The goods list is built by
 * chaining requests through the shared homeIndexPost: each response records one category's goods
 * count in data, appends its goods and asks for the next category until all are loaded. Those
 * counts drive both tab clicks, which scroll to a category's first goods, and scrolling, which
 * highlights the tab of the category in view. EventBus login and tab events restart or redirect
 * the chain, and a separate dialog flow submits the sharer binding through bindParentPost.
 */
package com.lc.optimalproduct.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.EmptyDataAdapter;
import com.lc.optimalproduct.adapter.GoodsItemAdapter;
import com.lc.optimalproduct.adapter.HomeBannerAdapter;
import com.lc.optimalproduct.adapter.HomeClassifyTabAdapter;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.BindParentPost;
import com.lc.optimalproduct.conn.HomeIndexPost;
import com.lc.optimalproduct.dialog.AddShareDialog;
import com.lc.optimalproduct.dialog.AffirmDialog;
import com.lc.optimalproduct.entity.BannerData;
import com.lc.optimalproduct.entity.BannerItem;
import com.lc.optimalproduct.entity.ClassifyTabItem;
import com.lc.optimalproduct.entity.EmptyData;
import com.lc.optimalproduct.entity.GoodsItem;
import com.lc.optimalproduct.entity.HomeResult;
import com.lc.optimalproduct.entity.HotspotItem;
import com.lc.optimalproduct.eventbus.UserDataInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：首页
 */

public class HomeFragment extends AppV4Fragment {
    @BindView(R.id.base_left_click)
    LinearLayout baseLeftClick;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.home_recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.home_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the sub-adapters in the order they are added: banner, tabs, then goods or the empty
     * view. Each type 0 response clears it and adds them again.
     */
    private DelegateAdapter adapter;
    private VirtualLayoutManager virtualLayoutManager;
    private HomeBannerAdapter homeBannerAdapter;
    private HomeClassifyTabAdapter homeClassifyTabAdapter;
    private GoodsItemAdapter goodsItemAdapter;
    private String uid;

    private List<ClassifyTabItem> tabItemList = new ArrayList<>();
    /**
     * Goods count per category, indexed like tabItemList. It stays null until the first successful
     * response.
     */
    private int[] data;
    /**
     * Number of categories whose response has been recorded in the current chain. The chain has
     * finished when this equals data.length.
     */
    private int loadedCategories = 0;
    public static int tab = 0;
    /**
     * tabId is sent as the cid of the next request, and tabPos is the tab marked as selected when
     * the tabs are rebuilt.
     */
    private int tabId, tabPos;
    /**
     * Stays -1 until a response with code 0 replaces it with the server's value.
     */
    private int is_pid = -1;
    private EmptyDataAdapter emptyDataAdapter;

    /**
     * Needs shareDialog to have been created by showAddShareDialog, since it is dismissed both
     * here and in each button. Confirming binds with no sharer (type 0, empty user_no); cancelling
     * goes back to the add dialog.
     */
    public void showUnShareDialog() {
        affirmDialog = new AffirmDialog(getActivity(), "分享人信息一旦确认将无法更改!\n您已选择无分享人，您将成为第一级会员!") {
            @Override
            public void onAffirm() {
                dismiss();
                shareDialog.dismiss();
                bindParentPost.user_no = "";
                bindParentPost.type = 0;//0无1有
                bindParentPost.uid = uid;
                bindParentPost.execute();
            }

            @Override
            public void onCancle() {
                dismiss();
                shareDialog.dismiss();
                showAddShareDialog();
            }
        };
        shareDialog.dismiss();
        affirmDialog.setCancelable(false);
        affirmDialog.setCancleName("绑定分享人");
        affirmDialog.setAffirmName(" 确认提交 ");
        affirmDialog.show();
    }

    /**
     * Starts the sharer-binding flow with a dialog that cannot be dismissed by cancel. Confirming
     * hands the entered member number to showContentDialog, and cancelling moves to
     * showUnShareDialog.
     */
    public void showAddShareDialog() {
        shareDialog = new AddShareDialog(getActivity()) {
            @Override
            public void onAffirm(String userNo) {
                dismiss();
                showContentDialog(userNo);
            }

            @Override
            public void onCancle() {
                dismiss();
                showUnShareDialog();
            }
        };
        shareDialog.setCancelable(false);
        shareDialog.show();
    }

    /**
     * Both buttons submit the binding. Confirm sends userNo with type 1, while cancel sends an
     * empty user_no with type 0. Like showUnShareDialog, it needs shareDialog to exist.
     */
    public void showContentDialog(final String userNo) {
        affirmDialog = new AffirmDialog(getActivity(), "分享人信息一旦确认将无法更改!\n您已选择有分享人，分享人会员号:") {
            @Override
            public void onAffirm() {
                dismiss();
                bindParentPost.user_no = userNo;
                bindParentPost.type = 1;//0无1有
                bindParentPost.uid = uid;
                bindParentPost.execute();
            }

            @Override
            public void onCancle() {
                dismiss();
                bindParentPost.user_no = "";
                bindParentPost.type = 0;//0无1有
                bindParentPost.uid = uid;
                bindParentPost.execute();
            }
        };
        shareDialog.dismiss();
        affirmDialog.setCancelable(false);
        affirmDialog.setCancleName("取消绑定");
        affirmDialog.setAffirmName("确认提交");
        affirmDialog.setContent(userNo);
        affirmDialog.show();
    }

    private int types = 0;
    private AddShareDialog shareDialog;
    private AffirmDialog affirmDialog;
    private int typess = 1;
    private List<GoodsItem> list_shop = new ArrayList<>();
    /**
     * One request object reused for every call. getListData fills in uid and cid before executing,
     * and the type it was given comes back to onSuccess to choose the branch.
     */
    private HomeIndexPost homeIndexPost = new HomeIndexPost(new AsyCallBack<HomeResult>() {
        @Override
        public void onSuccess(String toast, int type, HomeResult result) throws Exception {
            // A response with a nonzero code changes nothing here, and onEnd still stops the
            // indicators.
            if (result.code == 0) {
                is_pid = result.data.is_pid;
                BaseApplication.basePreferences.saveIsPhoneLogin(result.data.android_phone_login != 0);
                if (type == 0) {
                    adapter.clear();
                    //轮播图
                    BannerData bannerData = new BannerData();
                    // An empty slide list still gets one blank BannerItem, so the banner always
                    // has at least one entry.
                    if (result.data.slide_list.size() > 0) {
                        bannerData.bannerItemList.addAll(result.data.slide_list);
                    } else {
                        BannerItem bannerItem = new BannerItem();
                        bannerData.bannerItemList.add(bannerItem);
                    }
                    //滚动字
                    HotspotItem hotspotItem = new HotspotItem();
                    hotspotItem.title = "请尽快完善个人信息，提取广告佣金哦！";
                    bannerData.hotspotItems.clear();
                    bannerData.hotspotItems.add(hotspotItem);

                    homeBannerAdapter = new HomeBannerAdapter(getActivity(), bannerData);
                    adapter.addAdapter(homeBannerAdapter);

                    tabItemList.clear();
                    tabItemList.addAll(result.data.category_list);
                    // data is sized from the category list, and sized anew when a later response
                    // brings a different number of categories.
                    if (data == null || data.length != tabItemList.size()) {
                        data = new int[tabItemList.size()];
                    }
                    if (tabItemList.size() > 0) {
                        // tabPos comes from onTabChangeEvent and starts at 0. Past the end of a
                        // shorter new category list the first tab is selected.
                        tabItemList.get(tabPos < tabItemList.size() ? tabPos : 0).isSeleced = true;
                        homeClassifyTabAdapter = new HomeClassifyTabAdapter(getActivity(), tabItemList);
                        adapter.addAdapter(homeClassifyTabAdapter);
                        //选中分类
                        homeClassifyTabAdapter.setListener(new HomeClassifyTabAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(final int pos) {
                                // Sums the goods of every category before pos. With data {3, 5,
                                // 2}, tapping tab 2 gives getcount(1) = 8 and scrolls to position
                                // 10, leaving 40dp above it.
                                int count = pos == 0 ? 0 : getcount(pos - 1);
                                // The cast needs the layout manager set in initViews to be a
                                // LinearLayoutManager.
                                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                mLayoutManager.scrollToPositionWithOffset(count + 2, ConvertUtils.dp2px(40));
                            }
                        });

                    }

                    // Categories load one after another. Each response records its goods count in
                    // data[loadedCategories] (0 for one without goods), appends its goods, then
                    // requests the next category. Every response runs this whole branch, so the
                    // banner and tabs are rebuilt each time.
                    if (loadedCategories < data.length || list_shop.size() > 0) {
                        if (loadedCategories < data.length) {
                            data[loadedCategories] = result.data.list.size();//记录该分类的商品数
                            if (loadedCategories == 0) {
                                list_shop.clear();//每次刷新 清空
                            }
                            list_shop.addAll(result.data.list);//添加进去
                            loadedCategories++;
                            // With 3 categories this takes 3 requests, and the goods adapter (or
                            // the empty view, when no category has goods) is added only after the
                            // third.
                            if (loadedCategories == data.length) {//所有分类已经添加完成,添加商品总表
                                goodsItemAdapter = new GoodsItemAdapter(getActivity(), list_shop, result.data.is_repeat);
                                adapter.addAdapter(list_shop.size() > 0 ? goodsItemAdapter : emptyDataAdapter);
                                goodsItemAdapter.notifyDataSetChanged();
                            } else {
                                tabId = tabItemList.get(loadedCategories).id;//请求下一个分类
                                getListData(true, 0);
                            }
                        } else if (goodsItemAdapter != null) {
                            // The chain has already ended: the rebuild shows the goods it collected.
                            adapter.addAdapter(goodsItemAdapter);
                        }
                    } else {
                        // The chain has ended without goods in any category.
                        adapter.addAdapter(emptyDataAdapter);
                    }

                }
                else {
                        // In this branch the response's goods replace the adapter's list instead
                        // of being appended to list_shop.
                        if (result.data.list.size() > 0) {
                            goodsItemAdapter.setGoodsList(result.data.list);
                            goodsItemAdapter.notifyDataSetChanged();
                        } else {
                            adapter.addAdapter(emptyDataAdapter);
                        }
                    }
                }

            }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {
            // Runs after every request, so the refresh and load-more indicators stop whatever the
            // result. A request that ends after the view was destroyed finds them unbound.
            if (getView() == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            Log.e("is_pid==", is_pid + "=====");
        }
    });
    /**
     * Request object shared by the three dialog methods, which set user_no, type and uid before
     * each execute. The server message is shown whether or not the code is 0.
     */
    private BindParentPost bindParentPost = new BindParentPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle baseModle) throws Exception {
            ToastUtils.showShort(baseModle.msg);
            if (baseModle.code == 0) {

            }
        }
    });

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Balanced by the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);//每有调用到首页就行注册
        setTitleName(R.string.tab_home);
        // Views were bound in onCreateView, which runs before this callback, so setTitleName and
        // initViews can use them.
        uid = BaseApplication.basePreferences.readUid();
        //初始化
        initViews();
        //数据
        getListData(true, 0);
    }

    /**
     * Attaches the layout manager and DelegateAdapter before any request is made, because the
     * response callback adds to adapter. It also creates the empty-data adapter that the callback
     * reuses.
     */
    private void initViews() {
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each category i covers scroll offsets [start, end), measured in pixels from dp
                // sizes. With data {2, 3}, category 0 spans 0 to 486dp + 2×263dp = 1012dp, and
                // category 1 spans 1012dp to 486dp + 5×263dp = 1801dp. The tab whose range holds
                // the offset is highlighted.
                int scoll = getScollYDistance();
                for (int i = 0; i < data.length; i++) {
                    int count = 0;
                    int countend = 0;
                    if (i == 0) {
                        count = 0;
                        countend = ConvertUtils.dp2px(486) + ConvertUtils.dp2px(263) * getcount(0);
                    } else {
                        count = ConvertUtils.dp2px(486) + ConvertUtils.dp2px(263) * getcount(i - 1);
                        countend = ConvertUtils.dp2px(486) + ConvertUtils.dp2px(263) * getcount(i);
                    }
                    if (scoll >= count && scoll < countend) {//滚动距离落在该分类的区间内
                        jumptopos(i);//遍历tablist 集合
                    }
                }
                Log.e("scollYDistance", "dy:" + 18779 + " " + scoll);

            }
        });

        // Built once and added to adapter whenever no goods are available.
        EmptyData emptyData = new EmptyData();
        emptyData.messageStr = "商品空空如也~";
        emptyDataAdapter = new EmptyDataAdapter(getActivity(), emptyData);

        // Load more is turned off, so only pull-to-refresh reaches this listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts the chain at the first category, which makes the next response clear
                // the merged list.
                loadedCategories = 0;
                tabId = 0;
                getListData(false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Estimates the offset from the first visible item, assuming every item has its height.
     * Position 3 with height 200 and top -50 gives 3×200 + 50 = 650.
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * 上拉加载RecyclerView滚动监听
     */
    public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
        private int lastPosition;
        private int itemCount;
        private int lastItemCount;
        private LinearLayoutManager layoutManager;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                itemCount = layoutManager.getItemCount();

                lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Example: with 20 items and the last one fully shown, onLoadMore fires and
                // lastItemCount becomes 20. Further scrolls do nothing until the count changes,
                // say to 30.
                if (lastItemCount != itemCount && lastPosition == (itemCount - 1)) {
                    //当总条数改变  && 当最后一条被显示时
                    lastItemCount = itemCount;
                    onLoadMore();
                }
            } else {
                Log.e("OnLoadMoreListener", "The OnLoadMoreListener only support LinearLayoutManager");
            }
        }

        /**
         * 加载更多
         */
        public abstract void onLoadMore();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout, and binding afterwards fills the @BindView fields
        // from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Leaves only the tab at pos selected, then redraws the tabs so the highlight moves.
     */
    private void jumptopos(int pos) {
        //高亮当前分类
        for (int i = 0; i < tabItemList.size(); i++) {
            if (i == pos) {
                tabItemList.get(i).isSeleced = true;
            } else {
                tabItemList.get(i).isSeleced = false;
            }
        }

        homeClassifyTabAdapter.notifyDataSetChanged();
    }

    /**
     * Running total of data[0] through data[pos], inclusive. With data {3, 5, 2}, getcount(1)
     * returns 8.
     */
    private int getcount(int pos) {
        int count = 0;
        for (int i = 0; i <= pos; i++) {
            count = count + data[i];
        }
        return count;
    }

    private void setTitleName(int id) {
        baseLeftClick.setVisibility(View.GONE);
        baseTitle.setText(getResources().getString(id));
    }

    //1.请求数据
    private void getListData(boolean isShowDialog, int type) {
        // The uid is read again from preferences on every request, so a uid saved by getData
        // applies to the next call.
        homeIndexPost.uid = BaseApplication.basePreferences.readUid();
        // tabId chooses which category the request returns: 0 at the start of the chain, then the
        // next category's id or the chosen tab's.
        homeIndexPost.cid = tabId;
        homeIndexPost.execute(isShowDialog, type);
    }

    //eventbus监听 用户信息更新后刷新数据
    @Subscribe
    public void getData(UserDataInfo userInfo) {
        // Saving the uid before the request makes getListData send it. Resetting loadedCategories
        // and tabId makes the next response clear list_shop and begin again at the first category.
        if (!userInfo.equals("")) {
            uid = userInfo.uid;
            Log.e("刷新数据", "---登录成功--" + userInfo.uid);
            BaseApplication.basePreferences.saveUid(userInfo.uid);
            // A new uid restarts the category chain from the first category.
            loadedCategories = 0;
            tabId = 0;
            getListData(false, 0);
        } else {
            getListData(false, 0);
        }
    }

    @Subscribe
    public void onTabChangeEvent(ClassifyTabItem classifyTabItem) {
        // Sets the category and tab index used by the next rebuild. loadedCategories is not reset
        // here, so after a finished chain the rebuild shows the goods already collected.
        tabId = classifyTabItem.id;
        Log.e("分类id", tabId + "======");
        tabPos = classifyTabItem.pos;
        getListData(true, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why onEnd returns early when the view
        // is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
