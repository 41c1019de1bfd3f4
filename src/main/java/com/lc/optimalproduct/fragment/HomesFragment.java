/*
 * Builds a home feed of a banner, category tabs and a goods list as sections of one RecyclerView,
 * and handles choosing a referrer through a chain of dialogs. Views are bound in onCreateView,
 * then onActivityCreated wires the DelegateAdapter, pull-to-refresh and load-more, and makes the
 * first request. Every request goes through the shared homeIndexPost, whose callback rebuilds all
 * sections when what is 0 and appends goods otherwise. Tab changes and login arrive as EventBus
 * events and trigger a what == 0 reload. tabPos, tabId and types are shared by these paths to
 * track which category is loaded.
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

public class HomesFragment extends AppV4Fragment {


    /**
     * Set in onCreateView and released in onDestroyView; the four bound views below are null
     * outside that span.
     */
    Unbinder unbinder;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_left_click)
    LinearLayout baseLeftClick;
    @BindView(R.id.home_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.home_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * The DelegateAdapter stacks section adapters in the order added, here banner, tabs, then
     * goods or the empty view, and is emptied and refilled on each what == 0 response.
     */
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter adapter;
    private HomeBannerAdapter homeBannerAdapter;
    private HomeClassifyTabAdapter homeClassifyTabAdapter;
    /**
     * Created once in onActivityCreated and reused each time a response brings no goods.
     */
    private EmptyDataAdapter emptyDataAdapter;  //空视图

    /**
     * Shared by the tab adapter and load-more; each entry's isSeleced flag marks the highlighted
     * tab.
     */
    private List<ClassifyTabItem> tabItemList = new ArrayList<>();
    private GoodsItemAdapter goodsItemAdapter;
    /**
     * Index into tabItemList of the current tab, kept across reloads and changed by tab clicks,
     * tab events and load-more.
     */
    private int tabPos = 0;


    /**
     * Stays -1 until a response with code 0 arrives.
     */
    private int is_pid = -1;
    private String uid;
    private AddShareDialog shareDialog;
    private AffirmDialog affirmDialog;

    /**
     * Needs shareDialog from an earlier showAddShareDialog call, because it is dismissed below.
     * Confirming binds with an empty user_no and type 0; cancelling reopens the referrer input.
     */
    public void showUnShareDialog() {
        affirmDialog = new AffirmDialog(getActivity(), "分享人信息一旦确认将无法更改!\n您已选择无分享人，您将成为第一级会员!") {
            @Override
            public void onAffirm() {
                dismiss();
                shareDialog.dismiss();
                bindParentPost.user_no = "";
                bindParentPost.type = 0;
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
     * Entry to the referrer flow: a confirmed id goes to showContentDialog, cancelling goes to
     * showUnShareDialog. Not cancelable, so the user must pick one of the two.
     */
    public void showAddShareDialog() {
        shareDialog = new AddShareDialog(getActivity()) {
            @Override
            public void onAffirm(String id) {
                dismiss();
                showContentDialog(id);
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
     * parentId is shown as the dialog content. Both buttons submit: confirm binds it with type 1,
     * cancel binds with an empty user_no and type 0.
     */
    public void showContentDialog(final String parentId) {
        affirmDialog = new AffirmDialog(getActivity(), "分享人信息一旦确认将无法更改!\n您已选择有分享人，分享人会员号:") {
            @Override
            public void onAffirm() {
                dismiss();
                bindParentPost.user_no = parentId;
                bindParentPost.type = 1;
                bindParentPost.uid = uid;
                bindParentPost.execute();
            }

            @Override
            public void onCancle() {
                dismiss();
                bindParentPost.user_no = "";
                bindParentPost.type = 0;
                bindParentPost.uid = uid;
                bindParentPost.execute();
            }
        };
        shareDialog.dismiss();
        affirmDialog.setCancelable(false);
        affirmDialog.setCancleName("取消绑定");
        affirmDialog.setAffirmName("确认提交");
        affirmDialog.setContent(parentId);
        affirmDialog.show();
    }

    /**
     * Category id sent as cid; 0 until a tab event or load-more sets it.
     */
    private int tabId;
    private int pos;
    /**
     * Only code 0 is handled. what == 0 rebuilds every section; any other what only adds to the
     * goods list.
     */
    private HomeIndexPost homeIndexPost = new HomeIndexPost(new AsyCallBack<HomeResult>() {
        @Override
        public void onSuccess(String toast, int what, HomeResult homeResult) throws Exception {

            if (homeResult.code == 0) {
                is_pid = homeResult.data.is_pid;
                // Any nonzero android_phone_login is stored as true.
                BaseApplication.basePreferences.saveIsPhoneLogin(homeResult.data.android_phone_login != 0);

                if (what == 0) {

                    // Clearing first keeps sections from stacking up across refreshes.
                    adapter.clear();
                    //添加banner
                    BannerData bannerData = new BannerData();
                    if (homeResult.data.slide_list.size() > 0) {
                        bannerData.bannerItemList.addAll(homeResult.data.slide_list);
                    } else {
                        // An empty BannerItem keeps the banner at one page when the server sends
                        // no slides.
                        BannerItem bannerItem = new BannerItem();
                        bannerData.bannerItemList.add(bannerItem);
                    }

                    HotspotItem hotspotItem = new HotspotItem();
                    hotspotItem.title = "请尽快完善个人信息，提取广告佣金哦！";
                    bannerData.hotspotItems.clear();
                    bannerData.hotspotItems.add(hotspotItem);

                    homeBannerAdapter = new HomeBannerAdapter(getActivity(), bannerData);
                    adapter.addAdapter(homeBannerAdapter);

                    tabItemList.clear();
                    tabItemList.addAll(homeResult.data.category_list);
                    // Sized only by the first category list; later reloads keep that length.
                    if (data == null) {
                        data = new int[tabItemList.size()];
                    }

                    // tabPos survives reloads, so the last selected tab is marked again. Past the
                    // end of a shorter new category list the first tab is marked.
                    if (tabItemList.size() > 0) {
                        tabItemList.get(tabPos < tabItemList.size() ? tabPos : 0).isSeleced = true;
                        homeClassifyTabAdapter = new HomeClassifyTabAdapter(getActivity(), tabItemList);
                        adapter.addAdapter(homeClassifyTabAdapter);
                        // The click only records tabPos and sends no request.
                        homeClassifyTabAdapter.setListener(new HomeClassifyTabAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                tabPos = pos;
                                Log.e("sfdsfs1", "" + tabPos);
                            }
                        });
                    }
                    if (homeResult.data.list.size() > 0) {
                        // list_shop holds the goods shown, so load-more can add to them.
                        list_shop.clear();
                        list_shop.addAll(homeResult.data.list);
                        // is_repeat from the response is passed on to the goods adapter.
                        goodsItemAdapter = new GoodsItemAdapter(getActivity(), list_shop, homeResult.data.is_repeat);
                        adapter.addAdapter(goodsItemAdapter);
                        goodsItemAdapter.notifyDataSetChanged();
                    } else {
                        adapter.addAdapter(emptyDataAdapter);
                    }
                } else {
                    // Needs a goodsItemAdapter created by an earlier what == 0 response. The goods
                    // are added below those shown, and the tab of their category is marked.
                    if (homeResult.data.list.size() > 0) {
                        list_shop.addAll(homeResult.data.list);
                        goodsItemAdapter.notifyDataSetChanged();
                        jumptopos(tabPos);
                    } else {
                        // Here the empty view is appended below goods already shown.
                        adapter.addAdapter(emptyDataAdapter);
                    }
                }
            }
        }

        @Override
        public void onEnd(String toast, int what, Object homeResult) throws Exception {
            // A request that ends after the view was destroyed finds the layout unbound.
            if (getView() == null) {
                return;
            }
            // Both are finished because this one callback serves refresh and load-more alike.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            Log.e("is_pid==", is_pid + "=====");
        }
    });

    /**
     * One instance is shared by all three dialogs; user_no, type and uid are set just before each
     * execute. On success the server message is shown as a toast.
     */
    private BindParentPost bindParentPost = new BindParentPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int what, BaseModle baseModle) throws Exception {
            ToastUtils.showShort(baseModle.msg);
        }
    });

    public static HomesFragment newInstance() {
        return new HomesFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Undone in onDestroyView.
        EventBus.getDefault().register(this);

        setTitleName(R.string.tab_home);
        setTitleName(R.string.tab_home);
        // Replaced when a UserDataInfo event arrives.
        this.uid = BaseApplication.basePreferences.readUid();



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
            }
        });


        EmptyData emptyData = new EmptyData();
        emptyData.messageStr = "商品空空如也~";
        // Built here rather than per response so the same adapter is added whenever the goods list
        // is empty.
        emptyDataAdapter = new EmptyDataAdapter(getActivity(), emptyData);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.e("sfdsfs2", tabPos + "");
                // No category follows the last one.
                if (tabPos + 1 >= tabItemList.size()) {
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // Brings types up to the tab chosen last. The one request goes out below, for the
                // tab after it.
                if (tabPos == 0) {
                    types = 0;
                } else if (tabPos == 1) {
                    tabPos = 1;
                    tabId = 2;
                    tabItemList.get(tabPos).isSeleced = true;
                    types = 2;
                } else if (tabPos == 2) {
                    tabPos = 2;
                    tabId = 15;
                    tabItemList.get(tabPos).isSeleced = true;
                    types = 3;
                } else if (tabPos == 3) {
                    tabPos = 3;
                    tabId = 17;
                    tabItemList.get(tabPos).isSeleced = true;
                    types = 4;
                } else if (tabPos == 4) {
                    tabPos = 4;
                    tabId = 1;
                    tabItemList.get(tabPos).isSeleced = true;
                    types = 1;

                }

                // Example: tabPos 2 sets types to 3 above, so this chain requests tabPos 3 with
                // cid 17 and leaves types at 4. With tabPos 4 and more than five tabs, types is 1
                // and only finishLoadMore runs.
                if (types == 0) {
                    tabPos = 1;
                    tabId = 2;
                    homeIndexPost.cid = tabId;
                    homeIndexPost.execute(false, 1);
                    types = 2;
                    tabItemList.get(tabPos).isSeleced = true;
                } else if (types == 2) {
                    tabPos = 2;
                    tabId = 15;
                    homeIndexPost.cid = tabId;
                    homeIndexPost.execute(false, 1);
                    tabItemList.get(tabPos).isSeleced = true;
                    types = 3;
                } else if (types == 3) {
                    tabPos = 3;
                    tabId = 17;
                    homeIndexPost.cid = tabId;
                    homeIndexPost.execute(false, 1);
                    types = 4;
                    tabItemList.get(tabPos).isSeleced = true;
                } else if (types == 4) {
                    tabPos = 4;
                    tabId = 1;
                    homeIndexPost.cid = tabId;
                    homeIndexPost.execute(false, 1);
                    tabItemList.get(tabPos).isSeleced = true;
                } else {
                    smartRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the current tabId with what 0, so every section is rebuilt.
                getListData(false, 0);

            }
        });

        // First load shows the progress dialog, unlike refresh.
        getListData(true, 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The superclass inflates layoutId(); binding here comes before onActivityCreated touches
        // the views.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void setTitleName(int StringId) {

        // The left button is hidden for this screen.
        baseLeftClick.setVisibility(View.GONE);
        baseTitle.setText(getResources().getString(StringId));
    }

    /**
     * Sends the current tabId as cid; what 0 rebuilds the feed, any other what appends goods.
     */
    private void getListData(boolean showDialog, int what) {

        homeIndexPost.cid = tabId;

        homeIndexPost.execute(showDialog, what);

    }

    private int[] data;
    private int types = 0;
    private int typess = 1;
    private List<GoodsItem> list_shop = new ArrayList<>();

    /**
     * Marks only the tab at pos as selected, clears the rest, and redraws the tabs. Needs
     * homeClassifyTabAdapter from a what == 0 response that had categories.
     */
    private void jumptopos(int pos) {
        Log.e("sfdsfs1", tabItemList.size() + "");
        for (int i = 0; i < tabItemList.size(); i++) {
            Log.e("sfdsfs3", i + "");
            if (i == pos) {
                tabItemList.get(i).isSeleced = true;
                Log.e("sfdsfs2", i + "");
                // Posts the index as an Integer on the default EventBus.
                EventBus.getDefault().post(pos);
                Log.e("sfdsfs2", tabItemList.get(i).isSeleced +"");
            } else {
                tabItemList.get(i).isSeleced = false;
                Log.e("sfdsfs4", i + "");
            }
        }
        homeClassifyTabAdapter.notifyDataSetChanged();

    }

    /**
     * On a login event the uid is stored in memory, in preferences and on homeIndexPost, then the
     * feed is reloaded with what 0 for the current tab.
     */
    @Subscribe
    public void getData(UserDataInfo userDataInfo) {
        //刷新数据
        if (!userDataInfo.equals("")) {
            this.uid = userDataInfo.uid;
            Log.e("刷新数据", "---登录成功--" + userDataInfo.uid);


            BaseApplication.basePreferences.saveUid(userDataInfo.uid);

            homeIndexPost.uid = userDataInfo.uid;
            homeIndexPost.cid = tabId;
            homeIndexPost.execute(false, 0);
        }

    }

    /**
     * A tab event sets tabId and tabPos, then reloads with what 0 so the whole feed is rebuilt and
     * that tab is marked.
     */
    @Subscribe
    public void onTabChangeEvent(ClassifyTabItem item) {
        tabId = item.id;

        Log.e("分类id", tabId + "======");

        tabPos = item.pos;
        getListData(true, 0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and the EventBus registration is dropped together, so events arriving
        // later do not reach this fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_homes_layout;
    }

    /**
     * Calls onLoadMore once per item count when the last item is fully visible. Works only with a
     * LinearLayoutManager; other managers just log.
     */
    public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
        //自定义的加载更多的监听，参照RecyclerView自带的OnScrollListener监听
        //实现像listview一样加载更多
        private LinearLayoutManager layoutManager;
        private int itemCount;
        private int lastItemCount;
        private int lastPosition;

        public OnLoadMoreListener() {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                itemCount = layoutManager.getItemCount();
                lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                // Example: 20 items, last visible position 19, lastItemCount 0 gives one call and
                // stores 20; more scrolling at 19 does nothing until the count changes.
                if ((lastItemCount != itemCount) && (lastPosition == (itemCount - 1))) {
                    //lastItemCount用于上次的mItemCount, mItemCount如果相等，说明数据还没有更新
                    //lastPosition当前可见最后一个item的位置，如果与mItemCount相等说明显示到最后一条了。
                    lastItemCount = itemCount;
                    onLoadMore();
                }
            } else {
                Log.e("OnLoadMoreListener", "The OnLoadMoreListener only support LinearLayoutManager");
            }
        }

        public abstract void onLoadMore();
    }

}
