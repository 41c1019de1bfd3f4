/*
 * Shows the signed-in user's account page: profile, order badges, order and team totals, and a
 * commission figure that stays masked until its checkbox is ticked. All data comes from one
 * MyIndexPost request, whose onSuccess writes every figure to the bound views and caches the count
 * block for the checkbox listener. The request runs on first creation, on pull-to-refresh, when
 * the hidden fragment is shown again, and when certain EventBus events arrive. Views are bound in
 * onCreateView before onActivityCreated wires listeners, and onDestroyView unbinds them and
 * unregisters from EventBus, so late callbacks check getView() before touching views.
 */
package com.lc.optimalproduct.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.activity.AddressManagementActivity;
import com.lc.optimalproduct.activity.CommissionActivity;
import com.lc.optimalproduct.activity.MemberOrderActivity;
import com.lc.optimalproduct.activity.MessageListActivity;
import com.lc.optimalproduct.activity.MyOrderActivity;
import com.lc.optimalproduct.activity.PerformanceListActivity;
import com.lc.optimalproduct.activity.ServiceCenterActivity;
import com.lc.optimalproduct.activity.SettingActivity;
import com.lc.optimalproduct.conn.MyIndexPost;
import com.lc.optimalproduct.entity.MyResult;
import com.lc.optimalproduct.eventbus.MyDataEvent;
import com.lc.optimalproduct.eventbus.UserDataInfo;
import com.lc.optimalproduct.eventbus.UserInfoChangeEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */
public class MineFragment extends AppV4Fragment {


    /**
     * Each field is assigned when onCreateView binds the view and is set back to null by unbind in
     * onDestroyView, so none may be read after the view is destroyed.
     */
    @BindView(R.id.base_left_click)
    LinearLayout baseLeftClick;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.my_order_pay_layout)
    LinearLayout myOrderPayLayout;
    @BindView(R.id.my_order_take_layout)
    LinearLayout myOrderTakeLayout;
    @BindView(R.id.my_order_after_layout)
    LinearLayout myOrderAfterLayout;
    @BindView(R.id.my_order_price_tv)
    TextView myOrderPriceTv;
    @BindView(R.id.my_order_layout)
    LinearLayout myOrderLayout;
    @BindView(R.id.my_member_price_tv)
    TextView myMemberPriceTv;
    @BindView(R.id.my_order_member_layout)
    LinearLayout myOrderMemberLayout;
    @BindView(R.id.my_member_num_tv)
    TextView myMemberNumTv;
    @BindView(R.id.my_member_layout)
    LinearLayout myMemberLayout;
    /**
     * Its checked state decides whether myCommissionPriceTv shows the amount or the mask, both in
     * its own listener and in onSuccess.
     */
    @BindView(R.id.my_commission_checkbox)
    CheckBox commissionCheckbox;
    @BindView(R.id.my_commission_price_tv)
    TextView myCommissionPriceTv;
    @BindView(R.id.my_commission_layout)
    LinearLayout myCommissionLayout;
    @BindView(R.id.my_address_layout)
    LinearLayout myAddressLayout;
    @BindView(R.id.my_service_layout)
    LinearLayout myServiceLayout;
    @BindView(R.id.my_account_tv)
    TextView myAccountTv;
    @BindView(R.id.my_avatar_img)
    RoundedImageView avatarImg;
    @BindView(R.id.my_nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.my_userid_tv)
    TextView useridTv;
    @BindView(R.id.my_order_pay_num_tv)
    TextView myOrderPayNumTv;
    @BindView(R.id.my_order_take_num_tv)
    TextView myOrderTakeNumTv;
    @BindView(R.id.my_order_after_num_tv)
    TextView myOrderAfterNumTv;
    @BindView(R.id.base_right_img)
    ImageView baseRightImg;
    /**
     * Red dot on the message icon, shown when has_not_read is non-zero.
     */
    @BindView(R.id.base_right_red_tv)
    TextView baseRedTv;
    @BindView(R.id.my_grade_name_tv)
    TextView gradeNameTv;
    @BindView(R.id.base_right_click)
    LinearLayout baseRightClick;
    @BindView(R.id.mine_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Count block from the last successful response. While it is null, ticking the checkbox leaves
     * the commission text unchanged.
     */
    private MyResult.countInfo countInfo;
    private MyResult.MemberInfo member;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_layout;
    }

    /**
     * Runs when the fragment is shown or hidden without being recreated. Each time it becomes
     * visible again the page reloads, so counts changed on other screens show up.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            getData(false);
        }
    }

    /**
     * Views are already bound here because onCreateView ran first. Registering on EventBus here
     * pairs with unregistering in onDestroyView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        setTitleName(R.string.tab_mine);
        // Example: with spread_fee 12.5, ticking shows "12.5元" and unticking shows "****". Before
        // any response countInfo is null, and ticking keeps the old text.
        commissionCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (countInfo != null) {
                        myCommissionPriceTv.setText(countInfo.spread_fee + "元");
                    }
                } else {
                    myCommissionPriceTv.setText("****");
                }
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        // The initial load is the only call that passes true. Refreshes and re-shows pass false.
        getData(true);
    }

    /**
     * Sets up the shared title bar: the left area is hidden, the title comes from the given string
     * resource, and a message icon opens the message list.
     */
    private void setTitleName(int resString) {
        baseLeftClick.setVisibility(View.GONE);
        baseTitle.setText(getResources().getString(resString));
        baseRightImg.setVisibility(View.VISIBLE);
        baseRightImg.setImageResource(R.mipmap.icon_message);
        baseRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVerifyActivity(MessageListActivity.class);
            }
        });
    }

    /**
     * Skips the request while no uid is stored, so a signed-out user sees the layout's default
     * texts. firstPage is passed to MyIndexPost unchanged.
     */
    private void getData(boolean firstPage) {
        if (!BaseApplication.basePreferences.readUid().equals("")) {
            myIndexPost.execute(firstPage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view. Binding it here fills every @BindView field before
        // onActivityCreated reads them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After this, getView() returns null, which the guards in onSuccess and onEnd rely on.
        // Unregistering keeps the subscribers below from reaching the unbound fields.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.my_order_pay_layout, R.id.my_order_take_layout, R.id.my_order_after_layout, R.id.my_order_layout,
            R.id.my_order_member_layout, R.id.my_member_layout, R.id.my_commission_layout, R.id.my_address_layout, R.id.my_service_layout, R.id.my_account_tv})
    public void onViewClicked(View view) {
        // Each id opens one screen. Order rows pass a type string: "1" for the pay row, "2" for
        // the take row, "3" for the after row and "0" for the whole list. Order, member-order and
        // address rows start their screen directly, and the rest go through startVerifyActivity.
        switch (view.getId()) {
            case R.id.my_order_pay_layout:
                getActivity().startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", "1"));
                break;
            case R.id.my_order_take_layout:
                getActivity().startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", "2"));
                break;
            case R.id.my_order_after_layout:
                getActivity().startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", "3"));
                break;
            case R.id.my_order_layout:
                getActivity().startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", "0"));
                break;
            case R.id.my_order_member_layout:
                getActivity().startActivity(new Intent(getActivity(), MemberOrderActivity.class).putExtra("pos", 0));
                break;
            case R.id.my_member_layout:
                startVerifyActivity(PerformanceListActivity.class);
                break;
            case R.id.my_commission_layout:
                startVerifyActivity(CommissionActivity.class);
                break;
            case R.id.my_address_layout:
                startActivity(new Intent(getActivity(), AddressManagementActivity.class).putExtra("isFromOrder", false));
                break;
            case R.id.my_service_layout:
                startVerifyActivity(ServiceCenterActivity.class);
                break;
            case R.id.my_account_tv:
                startVerifyActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * One request object, built with the fragment, serves every load. getData, the EventBus
     * subscribers and the uid set in UserInfoEvent all go through it.
     */
    private MyIndexPost myIndexPost = new MyIndexPost(new AsyCallBack<MyResult>() {
        @Override
        public void onSuccess(String toast, int type, MyResult myResult) throws Exception {
            // Non-zero codes change nothing, nor does a response that ends after the view was
            // destroyed. A code-0 response is assumed to carry non-null data.
            if (myResult.code == 0 && getView() != null) {
                // A null count block replaces the cached one, after which ticking the checkbox
                // leaves the commission text as it is.
                member = myResult.data.member;
                countInfo = myResult.data.count;
                if (member != null) {
                    if (!TextUtils.isEmpty(myResult.data.member.avatar)) {
                        // A full URL loads as given, and any other path gets the fixed host
                        // prefix; for example, "/img/a.png" becomes the host followed by
                        // "/img/a.png". An empty avatar keeps the current image.
                        if (myResult.data.member.avatar.contains("http:") || myResult.data.member.avatar.contains("https:")) {
                            GlideLoader.getInstance().get(getActivity(), myResult.data.member.avatar, avatarImg);
                        } else
                            GlideLoader.getInstance().get(getActivity(), "http://shop.example" + myResult.data.member.avatar, avatarImg);
                    }
                    nicknameTv.setText(member.nickname);
                    // A grade name "Gold" shows as "【Gold】", and an empty one clears the text.
                    gradeNameTv.setText(!TextUtils.isEmpty(member.grade_name) ? "【" + member.grade_name + "】" : "");
                    useridTv.setText("会员号:" + member.user_no);
                }
                if (countInfo != null) {
                    // Each badge appears only for a count above zero. For example, wait_pay 3
                    // shows "3", while 0 hides the badge instead of showing "0".
                    baseRedTv.setVisibility(countInfo.has_not_read == 0 ? View.GONE : View.VISIBLE);
                    if (countInfo.wait_pay > 0) {
                        myOrderPayNumTv.setVisibility(View.VISIBLE);
                        myOrderPayNumTv.setText(String.valueOf(countInfo.wait_pay));
                    } else {
                        myOrderPayNumTv.setVisibility(View.GONE);
                    }
                    if (countInfo.wait_re > 0) {
                        myOrderTakeNumTv.setVisibility(View.VISIBLE);
                        myOrderTakeNumTv.setText(String.valueOf(countInfo.wait_re));
                    } else {
                        myOrderTakeNumTv.setVisibility(View.GONE);
                    }
                    if (countInfo.refund_num > 0) {
                        myOrderAfterNumTv.setVisibility(View.VISIBLE);
                        myOrderAfterNumTv.setText(String.valueOf(countInfo.refund_num));
                    } else {
                        myOrderAfterNumTv.setVisibility(View.GONE);
                    }
                    // Totals are shown with their unit appended; for example, child_num 5 becomes
                    // "5人".
                    myOrderPriceTv.setText(countInfo.my_order_amount + "元");
                    myMemberPriceTv.setText(countInfo.child_order_amount + "元");
                    myMemberNumTv.setText(countInfo.child_num + "人");
                    // An unchecked box keeps the commission masked.
                    myCommissionPriceTv.setText(commissionCheckbox.isChecked() ? countInfo.spread_fee + "元" : "****");
                }
            }
        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {
            // Stops both indicators, so whichever gesture started the request stops spinning. A
            // request that ends after the view was destroyed finds them unbound.
            if (getView() == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /**
     * Fired with a user's uid. A non-empty uid is stored, handed to the request and loaded at
     * once, and an empty one is ignored.
     */
    @Subscribe
    public void UserInfoEvent(UserDataInfo userInfo) {
        if (!userInfo.uid.equals("")) {
            BaseApplication.basePreferences.saveUid(userInfo.uid);
            myIndexPost.uid = userInfo.uid;
            myIndexPost.execute();
        }
    }

    @Subscribe
    public void onDataEvent(MyDataEvent myDataEvent) {
        // Reloads at once, without the stored-uid check that getData makes.
        myIndexPost.execute();
    }

    /**
     * Applies a profile edit without a reload. The avatar path is always given the fixed host
     * prefix, and an empty avatar keeps the current image. The nickname is replaced every time.
     */
    @Subscribe
    public void UserInfoChangeEvent(UserInfoChangeEvent useInfoChangeEvent) {
        if (!useInfoChangeEvent.avatar.equals("")) {
            GlideLoader.getInstance().get(getActivity(), "http://shop.example" + useInfoChangeEvent.avatar, avatarImg);
        }
        nicknameTv.setText(useInfoChangeEvent.nickName);
    }

}
