/*
 * Runs checkout confirmation for buying a single goods item. getOrderData sends the goods id,
 * quantity and attribute id from the launching intent, together with the current address id, in a
 * preview request. The response fills the address header, the goods list and a footer with
 * freight, balance and a pickup checkbox, and the first goods row supplies the cart id. An address
 * posted over EventBus runs the request again, and submitting needs a nonzero address id and
 * received totals before it passes a formatted total to ShouYinActivity.
 */
package com.lc.optimalproduct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.ConfirmOrderAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.SingleConfirmOrderPost;
import com.lc.optimalproduct.dialog.AffirmDialog;
import com.lc.optimalproduct.entity.ConfirmOrderInfoData;
import com.lc.optimalproduct.entity.ConfrimOrderResult;
import com.lc.optimalproduct.entity.MyAddressItem;
import com.lc.optimalproduct.entity.Totaldata;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilFormat;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmSingleOrderActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.single_confirm_order_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.single_confirm_price_tv)
    TextView priceTv;
    @BindView(R.id.single_confirm_order_tv)
    TextView confirmOrderTv;
    private View headerView,footerView;
    private LinearLayout hAddressLayout,hAddressInfoLayout;
    private TextView hUserTv,hPhoneTv,hAddressTv,freightTv,balanceTv;
    private FrameLayout hAddressEmptyLayout;
    private MyAddressItem addressItem;
    private int address_id;
    /**
     * Null until a response has at least one goods row, then taken from the first row's id.
     */
    private String cart_id;
    /**
     * goods_id, num and goods_attr_id come from intent extras, default to 0 when absent, and are
     * resent on every request.
     */
    private int goods_id;
    private int num;
    private int goods_attr_id;
    private double myBalance;
    /**
     * Parsed delivery total of the latest response; the price label returns to it when pickup is
     * turned off.
     */
    private double totalPice;
    private LinearLayout offLineLayout;
    private CheckBox offLineCb;
    /**
     * Null until totals arrive; submit and the pickup row both stop early while it is null.
     */
    private Totaldata totalData;
    private AffirmDialog affirmDialog;
    private ConfirmOrderAdapter confirmOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_confirm_single_order_layout);
    }


    @Override
    public void onAsyLayoutInit(Bundle inState) {
        // Binding comes first, because the bound views are used below.
        ButterKnife.bind(this);
        // onDestroy removes this registration.
        EventBus.getDefault().register(this);
        setTitleName(R.string.confirm_order);
        goods_id = getIntent().getIntExtra("goods_id",0);
        num = getIntent().getIntExtra("num",0);
        goods_attr_id = getIntent().getIntExtra("goods_attr_id",0);
        headerView = View.inflate(context,R.layout.header_confirm_order_layout,null);
        hAddressLayout = headerView.findViewById(R.id.header_address_layout);
        hAddressInfoLayout = headerView.findViewById(R.id.header_address_info_layout);
        hAddressEmptyLayout = headerView.findViewById(R.id.header_empty_address_layout);
        hUserTv = headerView.findViewById(R.id.header_username_tv);
        hPhoneTv = headerView.findViewById(R.id.header_phone_tv);
        hAddressTv = headerView.findViewById(R.id.header_address_tv);
        hAddressLayout.setOnClickListener(this);

        footerView = View.inflate(context, R.layout.footer_confirm_order_layout,null);
        freightTv = footerView.findViewById(R.id.bottom_order_freight_tv);
        offLineLayout = footerView.findViewById(R.id.footer_offline_layout);
        offLineCb = footerView.findViewById(R.id.footer_offline_checkbox);
        balanceTv = footerView.findViewById(R.id.footer_balance_tv);
        // Only the row's click handler changes pickup state; the checkbox ignores its own taps.
        offLineCb.setClickable(false);
        offLineLayout.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        confirmOrderAdapter = new ConfirmOrderAdapter(this,new ArrayList<>());
        recyclerView.setAdapter(confirmOrderAdapter);
        confirmOrderAdapter.addHeaderView(headerView);
        confirmOrderAdapter.addFooterView(footerView);
        confirmOrderTv.setOnClickListener(this);
        // singleConfirmOrderPost is a field initializer, so it is ready here. The first request
        // goes out with address_id 0.
        getOrderData(true);
    }

    /**
     * Copies the current goods, address, attribute and quantity into the shared request object
     * before each call, so every request carries the newest address_id; isShow is passed unchanged
     * to execute.
     */
    public void getOrderData(boolean isShow){
        singleConfirmOrderPost.gid = goods_id;
        singleConfirmOrderPost.address_id = address_id;
        singleConfirmOrderPost.goods_attr_id = goods_attr_id;
        singleConfirmOrderPost.num = num;
        singleConfirmOrderPost.execute(isShow);
    }

    @Subscribe
    public void getAddressEvent(MyAddressItem myAddressItem){
        addressItem = myAddressItem;
        address_id = myAddressItem.id;
        getOrderData(true);
    }

    public void setAddressInfoData(MyAddressItem myAddressItem){
        hAddressInfoLayout.setVisibility(View.VISIBLE);
        hAddressEmptyLayout.setVisibility(View.GONE);
        // Keeps address_id matching the address on screen.
        address_id = myAddressItem.id;
        hUserTv.setText("收货人:" + myAddressItem.consignee);
        hPhoneTv.setText(myAddressItem.tel);
        hAddressTv.setText("收货地址:" +myAddressItem.province_name + myAddressItem.city_name + myAddressItem.county_name
                + myAddressItem.address);
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_address_layout:
                startActivity(new Intent(context, AddressManagementActivity.class).putExtra("isFromOrder", true));

                break;
            case R.id.single_confirm_order_tv:
                // 0 means no default address and no chosen address has arrived yet.
                if(address_id == 0){
                    ToastUtils.showShort("请添加收货地址~");
                    return;
                }
                if(null == totalData){
                    ToastUtils.showShort("订单信息有误");
                    return;
                }
                ConfirmOrderInfoData confirmOrderInfoData = new ConfirmOrderInfoData();
                // addressItem is set together with address_id on every path in this class, so it
                // is not null here.
                confirmOrderInfoData.address_id = addressItem.id;
                // Stays null if no response so far has had a goods row.
                confirmOrderInfoData.cart_id = cart_id;
                // The single goods id goes into the same gid field that the cart screen fills with
                // a comma list.
                confirmOrderInfoData.gid = String.valueOf(goods_id);
                confirmOrderInfoData.isCar = false;
                confirmOrderInfoData.isSelf = offLineCb.isChecked();
                 // Any exception, including a failed parse of a total, is caught and ignored, and
                 // the screen stays open.
                 try {
                    if (offLineCb.isChecked()) {
                        // Unlike the cart screen, the chosen total is parsed and passed through
                        // formatPrice before it is sent.
                        confirmOrderInfoData.total_price = UtilFormat.getInstance().formatPrice(Double.valueOf(totalData.totalAmount));
                    } else {
                        confirmOrderInfoData.total_price = UtilFormat.getInstance().formatPrice(Double.valueOf(totalData.total));
                    }
                    startActivity(new Intent(context, ShouYinActivity.class).putExtra("order_info", confirmOrderInfoData));
                     finish();
                } catch (Exception e) {

                }
                break;
            case R.id.footer_offline_layout:
                // Before a response with totals there is no price to switch.
                if(null == totalData){
                    break;
                }
                // Turning pickup on needs confirmation; turning it off, in the else branch, does
                // not.
                if (!offLineCb.isChecked()) {
                    affirmDialog = new AffirmDialog(context, "温馨提示:\n示例市示例区示例路1号\n您确认到店自提吗？") {
                        @Override
                        public void onAffirm() {
                            // On confirm, freight is zeroed, totalAmount is shown and the box is
                            // checked.
                            freightTv.setText("普通快递: ¥0.00");
                            priceTv.setText("¥" + UtilFormat.getInstance().formatPrice(Double.valueOf(totalData.totalAmount)));
                            offLineCb.setChecked(true);
                        }

                        @Override
                        public void onCancle() {
                            // On cancel, the delivery price and freight come back and the box
                            // stays unchecked.
                            priceTv.setText("¥" + totalPice);
                            freightTv.setText("普通快递: ¥" + totalData.delivery_fee);
                            offLineCb.setChecked(false);
                        }
                    };
                    affirmDialog.setMessageGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                    affirmDialog.show();

                } else {
                    // Pickup is already on, so delivery pricing returns without a dialog.
                    priceTv.setText("¥" + UtilFormat.getInstance().formatPrice(totalPice));
                    freightTv.setText("普通快递: ¥" + totalData.delivery_fee);
                    offLineCb.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    /**单个商品确认订单*/
    private SingleConfirmOrderPost singleConfirmOrderPost = new SingleConfirmOrderPost(new AsyCallBack<ConfrimOrderResult>(){
        @Override
        public void onSuccess(String toast, int type, ConfrimOrderResult result) throws Exception {
            // Any code other than 0 leaves the screen as it was.
            if(result.code == 0){
                myBalance = Double.valueOf(result.data.member.balance);
                // Without a default address the placeholder shows, and the earlier address_id and
                // addressItem are kept.
                if(null == result.data.defaultAddress){
                    hAddressEmptyLayout.setVisibility(View.VISIBLE);
                    hAddressInfoLayout.setVisibility(View.INVISIBLE);
                }else {
                    addressItem = result.data.defaultAddress;
                    hAddressInfoLayout.setVisibility(View.VISIBLE);
                    hAddressEmptyLayout.setVisibility(View.INVISIBLE);
                    setAddressInfoData(result.data.defaultAddress);
                }

                // An empty goods list leaves cart_id and the existing rows unchanged.
                if(result.data.cartdata.goods.size() > 0){
                    cart_id = result.data.cartdata.goods.get(0).id;

                    confirmOrderAdapter.setNewData(result.data.cartdata.goods);
                }

                // The labels show delivery pricing, so the pickup checkbox goes back to delivery
                // too.
                if(null != result.data.cartdata.total){
                    // Stores the totals that the submit path and the pickup toggle read.
                    totalData = result.data.cartdata.total;
                    totalPice = Double.valueOf(result.data.cartdata.total.total);
                    priceTv.setText("¥" + UtilFormat.getInstance().formatPrice(totalPice));
                    freightTv.setText("普通快递: ¥" +  result.data.cartdata.total.delivery_fee);
                    balanceTv.setText("可用余额 : ¥" + myBalance);
                    offLineCb.setChecked(false);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAsyLayoutInit.
        EventBus.getDefault().unregister(this);
        // A confirmation dialog still showing is dismissed along with the activity.
        if(affirmDialog != null && affirmDialog.isShowing()){
            affirmDialog.dismiss();
        }
    }

}
