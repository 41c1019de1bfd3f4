/*
 * Builds the home screen as one RecyclerView whose content is a stack of section adapters filled
 * from a home index request. onActivityCreated wires the DelegateAdapter and pull-to-refresh, then
 * fires the first load; refresh, category tab events and user data events all re-run the same
 * shared request with the current tabId as cid. The response callback rebuilds every section on
 * type 0 (banner, optional category tabs, goods or an empty placeholder) and otherwise only swaps
 * the goods list. A chain of dialogs collects an optional sharer number and sends it through a
 * second shared request, and it must start at showAddShareDialog because the other two dismiss
 * shareDialog. EventBus registration lasts from onActivityCreated to onDestroyView.
 */
package com.lc.optimalproduct.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class HomeTFragment extends AppV4Fragment {
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between the two.
     */
    Unbinder unbinder;

    @BindView(R.id.base_left_click)
    LinearLayout baseLeftClick;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.home_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.home_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter adapter;
    private HomeBannerAdapter homeBannerAdapter;
    private HomeClassifyTabAdapter homeClassifyTabAdapter;
    private GoodsItemAdapter goodsItemAdapter;


    /**
     * One list instance is kept across reloads: it is cleared and refilled from each response,
     * then handed to a new tab adapter.
     */
    private List<ClassifyTabItem> tabItemList = new ArrayList<>();
    private List<GoodsItem> goodsList = new ArrayList<>();
    /**
     * Sent as cid on every home request; it stays 0 until the first tab event arrives.
     */
    private int tabId;
    private int tabPos;
    private EmptyDataAdapter emptyDataAdapter;
    private String uid;
    private AddShareDialog shareDialog;
    private AffirmDialog affirmDialog;
    /**
     * Holds -1 until a response with code 0 arrives; in this class it is only read for the log in
     * onEnd.
     */
    private int is_pid = -1;

    private HomeIndexPost homeIndexPost = new HomeIndexPost(new AsyCallBack<HomeResult>() {
        @Override
        public void onSuccess(String toast, int type, HomeResult result) throws Exception {
            // Only code 0 updates the screen; other responses leave the list as it was, and onEnd
            // still stops the spinners.
            if (result.code == 0) {
                is_pid = result.data.is_pid;
                BaseApplication.basePreferences.saveIsPhoneLogin(result.data.android_phone_login != 0 ? true : false);
                // type is the second argument passed to execute; every call in this class passes
                // 0, so this full rebuild branch is the one taken here.
                if (type == 0) {
                    // Removes the previous sections first, otherwise each reload would stack
                    // another banner, tab strip and goods section under the old ones.
                    adapter.clear();

                    BannerData bannerData = new BannerData();
                    // With no slides, one blank BannerItem is added so the banner section is still
                    // laid out.
                    if (result.data.slide_list.size() > 0) {
                        bannerData.bannerItemList.addAll(result.data.slide_list);
                    } else {
                        BannerItem bannerItem = new BannerItem();
                        bannerData.bannerItemList.add(bannerItem);
                    }

                    // The hotspot strip always holds exactly one item with fixed text, not data
                    // from the response.
                    HotspotItem hotspotItem = new HotspotItem();
                    hotspotItem.title = "请尽快完善个人信息，提取广告佣金哦！";
                    bannerData.hotspotItems.clear();
                    bannerData.hotspotItems.add(hotspotItem);
                    homeBannerAdapter = new HomeBannerAdapter(getActivity(), bannerData);
                    adapter.addAdapter(homeBannerAdapter);


                    //二级分类
                    tabItemList.clear();
                    tabItemList.addAll(result.data.category_list);
                    // The tab section is added only when categories come back. tabPos comes from
                    // the last tab event, so the chosen tab stays selected after a reload; past the
                    // end of a shorter new list the first tab is selected.
                    if (tabItemList.size() > 0) {
                        tabItemList.get(tabPos < tabItemList.size() ? tabPos : 0).isSeleced = true;
                        homeClassifyTabAdapter = new HomeClassifyTabAdapter(getActivity(), tabItemList);
                        adapter.addAdapter(homeClassifyTabAdapter);

                    }
                    //商品
                    if (result.data.list.size() > 0) {
                        // A new goods adapter is built on each rebuild and carries the response's
                        // is_repeat flag.
                        goodsItemAdapter = new GoodsItemAdapter(getActivity(), result.data.list, result.data.is_repeat);
                        adapter.addAdapter(goodsItemAdapter);
                        goodsItemAdapter.notifyDataSetChanged();
                    } else {
                        // The single placeholder adapter made in onActivityCreated is reused; the
                        // clear above removes it again before the next rebuild.
                        adapter.addAdapter(emptyDataAdapter);
                    }
                } else {
                    if (result.data.list.size() > 0) {
                        // Reuses the goods adapter created by an earlier type-0 response instead
                        // of rebuilding the sections.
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
            // Both indicators are finished so the spinner stops whichever gesture started the
            // request. A request that ends after the view was destroyed finds them unbound.
            if (getView() == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            Log.e("is_pid==", is_pid + "=====");
        }
    });

    /**
     * Shown when the user declines to enter a sharer. Confirm binds with no sharer (empty user_no,
     * type 0); cancel reopens the entry dialog so the user can type a number. shareDialog must
     * already exist, since it is dismissed here.
     */
    public void showUnShareDialog() {
        affirmDialog = new AffirmDialog(getActivity(), "分享人信息一旦确认将无法更改!\n您已选择无分享人，您将成为第一级会员!") {
            @Override
            public void onAffirm() {
                dismiss();
                shareDialog.dismiss();
                // bindParentPost is one shared object, so all three fields are overwritten before
                // every execute.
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
     * Starts the sharer binding flow. The dialog cannot be cancelled by back press or an outside
     * touch, so the user must either submit a number or choose to go without a sharer.
     */
    public void showAddShareDialog() {
        shareDialog = new AddShareDialog(getActivity()) {
            @Override
            public void onAffirm(String content) {
                dismiss();
                // The typed text goes on to a confirmation dialog; nothing is sent until that
                // dialog is answered.
                showContentDialog(content);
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
     * Confirm sends the entered number with type 1; cancel sends the same empty, type-0 request as
     * choosing no sharer, so either button finishes the binding.
     */
    public void showContentDialog(String content) {
        affirmDialog = new AffirmDialog(getActivity(), "分享人信息一旦确认将无法更改!\n您已选择有分享人，分享人会员号:") {
            @Override
            public void onAffirm() {
                dismiss();
                bindParentPost.user_no = content;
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
        affirmDialog.setContent(content);
        affirmDialog.show();
    }

    /**
     * The bind response is only shown as a short toast of its msg; the home list is not reloaded.
     */
    private BindParentPost bindParentPost = new BindParentPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle baseResult) throws Exception {
            ToastUtils.showShort(baseResult.msg);
        }
    });

    public static HomeTFragment newInstance() {
        return new HomeTFragment();
    }

    /**
     * Runs after onCreateView, so the ButterKnife fields used below are already bound.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);

        setTitleName(R.string.tab_home);
        uid = BaseApplication.basePreferences.readUid();
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(adapter);

        EmptyData emptyData = new EmptyData();
        emptyData.messageStr = "商品空空如也~";
        emptyDataAdapter = new EmptyDataAdapter(getActivity(), emptyData);

        // Load-more is switched off, and onLoadMore below has no body, so only pull-to-refresh
        // fetches again.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads quietly, because the pull-down indicator already shows progress;
                // onEnd stops it.
                getListData(false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // The first load passes true for the progress flag, since no refresh indicator is showing
        // yet.
        getListData(true, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout given by layoutId, and the fields are bound to that
        // view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void setTitleName(int titleName) {
        baseLeftClick.setVisibility(View.GONE);
        baseTitle.setText(getResources().getString(titleName));
    }

    private void getListData(boolean isShowDialog, int type) {
        // The request object is shared, so cid is copied from tabId right before each execute to
        // follow the last selected tab.
        homeIndexPost.cid = tabId;
        homeIndexPost.execute(isShowDialog, type);
    }

    /**
     * Receives user data posted on the default EventBus. It stores the uid both in preferences and
     * on the home request, then reloads without a progress dialog. In this class, this is the only
     * place that sets homeIndexPost.uid.
     */
    @Subscribe
    public void getData(UserDataInfo userDataInfo) {
        if (!userDataInfo.equals("")) {
            uid = userDataInfo.uid;
            Log.e("刷新数据", "---登录成功--" + userDataInfo.uid);
            BaseApplication.basePreferences.saveUid(userDataInfo.uid);
            homeIndexPost.uid = userDataInfo.uid;
            homeIndexPost.cid = tabId;
            homeIndexPost.execute(false, 0);
        }

    }

    @Subscribe
    public void onTabChangeEvent(ClassifyTabItem classifyTabItem) {
        // Both the id and the position are kept, so the reload fetches that category and the
        // rebuilt tab strip marks the same tab.
        tabId = classifyTabItem.id;
        Log.e("分类id", tabId + "======");
        tabPos = classifyTabItem.pos;
        getListData(true, 0);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_layout;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a request that ends later sees getView() as null in onEnd
        // and skips them.
        unbinder.unbind();
        // Matches the register in onActivityCreated, so a fragment whose view is rebuilt registers
        // only once at a time.
        EventBus.getDefault().unregister(this);
    }
}
