/*
 * Shows the shopping cart as a refreshable list and keeps a running total and id list for the
 * selected rows. CarListPost loads pages into CarGoodItemAdapter, and its end callback switches
 * between the rows and the empty view, then recomputes the total. CarGoodItem events arriving
 * through EventBus pick the action by type. A selection change calls resetPrice, and a quantity
 * change goes through CarUpdateNumberPost. Deletes go through DeleteCarPost and reload the list.
 * allPrice and car_id are shared by resetPrice, the select-all box and the settle button, which
 * passes car_id to ConfirmMoreOrderActivity.
 */
package com.lc.optimalproduct.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.activity.ConfirmMoreOrderActivity;
import com.lc.optimalproduct.activity.GoodDetailsActivity;
import com.lc.optimalproduct.adapter.basequick.CarGoodItemAdapter;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.CarListPost;
import com.lc.optimalproduct.conn.CarUpdateNumberPost;
import com.lc.optimalproduct.conn.DeleteCarPost;
import com.lc.optimalproduct.dialog.AffirmDialog;
import com.lc.optimalproduct.dialog.CarEditNumberDialog;
import com.lc.optimalproduct.entity.CarGoodItem;
import com.lc.optimalproduct.entity.CarListResult;
import com.lc.optimalproduct.eventbus.CarDataEvent;
import com.lc.optimalproduct.eventbus.MainTabChangeEvent;
import com.lc.optimalproduct.eventbus.TabCarNumEvent;
import com.lc.optimalproduct.eventbus.UserDataInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilFormat;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarFragment extends AppV4Fragment {

    @BindView(R.id.base_left_click)
    LinearLayout baseLeftClick;
    @BindView(R.id.base_title)
    TextView baseTitle;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; releasing it nulls
     * the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.car_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.car_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.car_all_checkbox)
    CheckBox allCheckbox;
    @BindView(R.id.car_all_price_tv)
    TextView allPriceTv;
    @BindView(R.id.car_settle_tv)
    TextView carSettleTv;
    @BindView(R.id.car_bottom_layout)
    LinearLayout bottomLayout;
    private int pos;
    private CarGoodItemAdapter carAdapter;

    /**
     * Page number sent with each list request. getListData resets it to 1 for tag 0, and
     * onLoadMore increments it before requesting.
     */
    private int page = 1;

    /**
     * Inflated once in onActivityCreated and attached to the adapter whenever a load ends with no
     * rows.
     */
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;
    private TextView emptyBtn;

    private boolean isAll;  //是否全选

    /**
     * List request shared by refresh, load-more, CarDataEvent and UserDataInfo. Its page and uid
     * fields are set on this one object before execute.
     */
    private CarListPost carListPost = new CarListPost(new AsyCallBack<CarListResult>() {

        @Override
        public void onSuccess(String toast, int what, CarListResult carListResult) throws Exception {
            // Only code 0 changes the rows. Any other code leaves the list as it was, and onEnd
            // still picks between the rows and the empty view.
            if (carListResult.code == 0) {
                // what 0 replaces the rows, as on the first load and on refresh (tag 0). Any other
                // value appends a further page.
                if (what == 0) {
                    carAdapter.setNewData(carListResult.data);
                } else {
                    carAdapter.addData((carListResult.data));
                }
            }
        }

        // Stops both refresh and load-more animations. An empty list shows the empty view and
        // hides the checkout bar. A request that ends after the view was destroyed finds the views
        // unbound and changes nothing.
        @Override
        public void onEnd(String toast, int what, Object o) throws Exception {
            if (getView() == null) {
                return;
            }
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();

            if (carAdapter.getData().size() == 0) {
                carAdapter.setNewData(null);
                carAdapter.setEmptyView(emptyView);

                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }

            // Cleared before resetPrice because resetPrice's all-selected loop does not run on an
            // empty list and would keep the old value. When rows exist, resetPrice sets it again.
            isAll = false;
            resetPrice();
        }
    });

    /**
     * The CarGoodItem passed to execute comes back here as o. The item takes the requested num
     * only on success; on failure the list is reloaded from the server. An answer that comes after
     * the view was destroyed changes nothing.
     */
    private CarUpdateNumberPost updateNumberPost = new CarUpdateNumberPost(new AsyCallBack<BaseModle>() {

        @Override
        public void onSuccess(String toast, int what, Object o, BaseModle baseModle) throws Exception {
            if (getView() == null) {
                return;
            }
            CarGoodItem carGoodItem = (CarGoodItem) o;
            int temp_num = carGoodItem.num;
            if (baseModle.code == 0) {
                ToastUtils.showShort("修改成功");
                // The new quantity is read back from the shared post object, so it is the num of
                // the most recently started update.
                carGoodItem.num = updateNumberPost.num;
                Log.e("更改购物车数量==", carGoodItem.num + "-----");
                EventBus.getDefault().post(new TabCarNumEvent());
                // Redraws only this row, using the position stored on the item.
                carAdapter.notifyItemChanged(carGoodItem.position);
            } else {
                carGoodItem.num = temp_num;
                Log.e("更改购物车数量 原来的num==", carGoodItem.num + "-----");
                Toast.makeText(getActivity(), !TextUtils.isEmpty(baseModle.desc) ? baseModle.desc : baseModle.msg, Toast.LENGTH_SHORT).show();
                // After a rejected change, the whole list reloads from page 1 without a progress
                // dialog.
                getListData(false, 0);
            }

            // The total depends only on selected rows, so it is recomputed only when this row is
            // selected.
            if (carGoodItem.isSelecte) {
                resetPrice();
            }
        }
    });

    /**
     * The server's msg is shown whatever the code. On code 0 the cart count event is posted and
     * the list reloads from page 1.
     */
    private DeleteCarPost deleteCarPost = new DeleteCarPost(new AsyCallBack<BaseModle>() {

        @Override
        public void onSuccess(String toast, int what, BaseModle baseModle) throws Exception {
            ToastUtils.showShort(baseModle.msg);
            if (baseModle.code == 0) {
                EventBus.getDefault().post(new TabCarNumEvent());
                getListData(false, 0);
            }
        }
    });

    private CarEditNumberDialog editNumberDialog;

    public static CarFragment newInstance() {
        return new CarFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so CarGoodItem, UserDataInfo and
        // CarDataEvent are handled only while the views are bound.
        EventBus.getDefault().register(this);
        setTitleName(R.string.tab_car);

        // Inflated without a parent so the adapter can attach it later as its empty view.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyBtn = emptyView.findViewById(R.id.empty_data_btn);
        emptyBtn.setVisibility(View.VISIBLE);
        emptyBtn.setText("去逛逛");
        emptyImg.setImageResource(R.mipmap.empty_car);
        emptyTv.setText("购物车空空如也 快去逛逛吧！");

        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the MainTabChangeEvent subscriber to switch to tab position 0.
                EventBus.getDefault().post(new MainTabChangeEvent(0));
            }
        });

        //购物车数据
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list; rows arrive through setNewData or addData in the list
        // callback.
        carAdapter = new CarGoodItemAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_car_goods_delete_img:
                        // The row's cart id is read when the user confirms, using the position
                        // captured at click time.
                        affirmDialog = new AffirmDialog(getActivity(), "您确定删除这件商品吗？") {
                            @Override
                            public void onAffirm() {
                                deleteCarPost.cart_id = carAdapter.getData().get(position).id;
                                deleteCarPost.execute();
                            }

                            @Override
                            public void onCancle() {

                            }
                        };
                        affirmDialog.show();
                        break;
                    case R.id.item_car_goods_layout:
                        // Opens the goods page using the row's gid, not its cart id.
                        GoodDetailsActivity.launchActivity(getActivity(), carAdapter.getData().get(position).gid);
                        break;
                }
            }
        });

        // Only logs the scroll offsets; it does not affect the list.
        scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("onScrollChange", scrollY + "=====" + oldScrollY);
            }
        });

        // Load-more is off, so only pull-to-refresh reaches this listener until load-more is
        // enabled again.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced first so getListData requests the next page with tag 1, which
                // appends.
                page++;
                getListData(false, 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh without a progress dialog; tag 0 resets page to 1.
                getListData(false, 0);
            }
        });

        allCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked gives the new
                // state. When checked, every row is marked selected and its line total is added.
                // When unchecked, every row is cleared and the total stays 0.
                allPrice = 0;
                car_id = "";
                for (int i = 0; i < carAdapter.getData().size(); i++) {
                    if (allCheckbox.isChecked()) {
                        allPrice = allPrice + Double.valueOf(UtilFormat.getInstance().formatPrice(Double.valueOf(carAdapter.getData().get(i).price) * carAdapter.getData().get(i).num));
                        car_id = car_id + carAdapter.getData().get(i).id+ ",";
                        carAdapter.getData().get(i).isSelecte = true;
                    } else {
                        carAdapter.getData().get(i).isSelecte = false;
                        car_id = "";
                    }
                }
                // Drops the trailing comma left by the loop.
                if (!car_id.equals("")) {
                    car_id = car_id.substring(0, car_id.length() - 1);
                }
                allPriceTv.setText("¥" + UtilFormat.getInstance().formatPrice(allPrice));
                // Redraws every row so its check mark follows the new selection.
                carAdapter.notifyDataSetChanged();
            }
        });

        // Only the first load shows the progress indicator; later reloads pass false.
        getListData(true, 0);
    }

    /**
     * tag 0 reloads from page 1, and tag 1 requests the current page for appending. onSuccess
     * replaces the rows when what is 0 and appends otherwise.
     */
    private void getListData(boolean isProgress, int tag) {
        if (tag == 0) {
            page = 1;
        }
        carListPost.page = page;
        carListPost.execute(isProgress, tag);
    }

    /**
     * 设置标题名称
     */
    private void setTitleName(@StringRes int nameRes) {
        baseLeftClick.setVisibility(View.GONE);
        baseTitle.setText(getResources().getString(nameRes));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view. Binding it here fills the @BindView fields before
        // onActivityCreated uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated. After unbind, the view fields are
        // null, and the network callbacks detect this through getView() == null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe
    public void onGoodsItemChange(CarGoodItem carGoodItem) {
        if (carGoodItem.type == 1) {  //数量加减更改
            // The keyboard is closed before the request, since the quantity may have been typed.
            hideInput();
            updateNumberPost.cart_id = carGoodItem.id;
            updateNumberPost.num = carGoodItem.edit_num;
            updateNumberPost.execute(true, carGoodItem);
        } else if (carGoodItem.type == 0) {  //选中不选中
            resetPrice();
        } else if (carGoodItem.type == 2) {  //展示更改数量弹框
            editNumberDialog = new CarEditNumberDialog(getActivity(), String.valueOf(carGoodItem.num)) {
                @Override
                public void onAffirm(String num) {
                    // Integer.valueOf throws NumberFormatException if the dialog returns text that
                    // is not an integer.
                    carGoodItem.edit_num = Integer.valueOf(num);
                    hideInput();
                    updateNumberPost.cart_id = carGoodItem.id;
                    updateNumberPost.num = Integer.valueOf(num);
                    updateNumberPost.execute(true, carGoodItem);
                }

                @Override
                public void onCancle() {

                }
            };
            editNumberDialog.show();
        }
    }

    /**
     * Sum of the selected rows' line totals, rebuilt from zero by resetPrice and by the select-all
     * click.
     */
    private double allPrice = 0;
    /**
     * Comma-separated ids of the selected rows, empty when none are selected; the settle button
     * sends it on.
     */
    private String car_id = "";

    /**
     * Rebuilds allPrice and car_id from each row's isSelecte flag, then sets the select-all box.
     * For example, selected rows with ids 3 and 7, price 12.5 with num 2 and price 5 with num 1,
     * give line totals 25 and 5 for 30. car_id grows to "3,7," before the trailing comma is cut,
     * leaving "3,7".
     */
    public void resetPrice() {
        allPrice = 0;
        car_id = "";
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            if (carAdapter.getData().get(i).isSelecte) {
                // Each line total, price times num, goes through formatPrice before being added,
                // so the sum is built from the formatted per-row amounts.
                allPrice = allPrice + Double.valueOf(UtilFormat.getInstance().formatPrice(Double.valueOf(carAdapter.getData().get(i).price) * carAdapter.getData().get(i).num));
                car_id = car_id + carAdapter.getData().get(i).id + ",";
            }
        }
        if(!car_id.equals("")) {
            car_id = car_id.substring(0, car_id.length() - 1);
        }
        allPriceTv.setText("¥" + UtilFormat.getInstance().formatPrice(allPrice));

        // isAll ends true only if every row is selected. The first unselected row sets it false
        // and stops the loop. With no rows the loop never runs and isAll keeps its previous value.
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            if (carAdapter.getData().get(i).isSelecte) {
                isAll = true;
            } else {
                isAll = false;
                break;
            }
        }
        allCheckbox.setChecked(isAll);
    }

    @Subscribe
    public void UserInfoEvent(UserDataInfo userDataInfo) {
        if (!userDataInfo.uid.equals("")) {
            BaseApplication.basePreferences.saveUid(userDataInfo.uid);
            carListPost.uid = userDataInfo.uid;
            carListPost.execute();
        }
    }

    @Subscribe
    public void getDataEvent(CarDataEvent event) {
        carListPost.execute(false);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_car_layout;
    }

    @OnClick(R.id.car_settle_tv)
    public void onViewClicked() {
        if(car_id.equals("")){
            Toast.makeText(getActivity(), "请选择您要结算的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("结算==",car_id+"----------");
        startActivity(new Intent(getActivity(), ConfirmMoreOrderActivity.class)
                .putExtra("car_id",car_id));
    }


    public void hideInput() {
        // Closes the soft keyboard through the window token of the activity's decor view. Nothing
        // happens if the service is unavailable.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    private AffirmDialog affirmDialog;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the confirmation and quantity windows do not outlive the fragment.
        if (affirmDialog != null && affirmDialog.isShowing()) {
            affirmDialog.dismiss();
        }
        if (editNumberDialog != null && editNumberDialog.isShowing()) {
            editNumberDialog.dismiss();
        }
    }

}
