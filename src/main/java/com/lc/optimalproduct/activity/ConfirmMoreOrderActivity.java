/*
 * Runs checkout confirmation for a cart order. It sends a preview request with the cart id from
 * the launching intent and the current address id. The response fills a header with the delivery
 * address, the list with the goods, and a footer with freight, balance and a store-pickup
 * checkbox. An address posted over EventBus runs the same request again, and the pickup toggle
 * only switches the shown price between the response's total and totalAmount. Submitting needs a
 * nonzero address id and received totals, and passes a ConfirmOrderInfoData to ShouYinActivity.
 */
package com.lc.optimalproduct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.ConfirmOrderAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.conn.CarConfirmOrderPost;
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

public class ConfirmMoreOrderActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.confirm_order_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.confirm_price_tv)
    TextView priceTv;
    @BindView(R.id.confirm_order_tv)
    TextView confirmOrderTv;
    /**
     * The header and footer are inflated here rather than bound, so their child views are reached
     * through these references.
     */
    private View headerView,footerView;
    private LinearLayout hAddressLayout,hAddressInfoLayout;
    private TextView hUserTv,hPhoneTv,hAddressTv,freightTv,balanceTv;
    private FrameLayout hAddressEmptyLayout;
    /**
     * Address used on submit, set either from the response's default address or from an EventBus
     * event.
     */
    private MyAddressItem addressItem;
    /**
     * Stays 0 until an address arrives; the submit check treats 0 as no address, and the first
     * request also sends 0.
     */
    private int address_id;
    /**
     * Cart id from the intent, sent with every request and copied into the submitted order.
     */
    private String car_id = "";
    /**
     * Comma-joined gid values of the goods in the latest response, for example "3,7".
     */
    private String gid = "";
    /**
     * totalPice holds the parsed delivery total of the latest response, and the price label goes
     * back to it when pickup is turned off; myBalance is only displayed.
     */
    private double totalPice,myBalance;
    private LinearLayout offLineLayout;
    private CheckBox offLineCb;
    private AffirmDialog affirmDialog;
    /**
     * Null until a response carries totals; while it is null, submit and the pickup row both stop
     * early.
     */
    private Totaldata totalData;
    private ConfirmOrderAdapter confirmOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_confirm_order_layout);
    }


    @Override
    public void onAsyLayoutInit(Bundle inState) {
        // Binding has to come first, because recyclerView and the two bound TextViews are used
        // below.
        ButterKnife.bind(this);
        // Lets getAddressEvent receive addresses; onDestroy removes the registration again.
        EventBus.getDefault().register(this);
        setTitleName(R.string.confirm_order);
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        car_id = getIntent().getStringExtra("car_id");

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
        // The checkbox ignores its own taps, so pickup state changes only through the row's click
        // handler and its dialog.
        offLineCb.setClickable(false);
        offLineLayout.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        confirmOrderAdapter = new ConfirmOrderAdapter(this,new ArrayList<>());
        recyclerView.setAdapter(confirmOrderAdapter);
        confirmOrderAdapter.addHeaderView(headerView);
        confirmOrderAdapter.addFooterView(footerView);
        confirmOrderTv.setOnClickListener(this);
        // The first request goes out with address_id still 0; if the response has a
        // defaultAddress, it fills the header.
        carConfirmOrderPost.cart_id = car_id;
        carConfirmOrderPost.address_id = address_id;
        carConfirmOrderPost.execute();
    }

    @Subscribe
    public void getAddressEvent(MyAddressItem myAddressItem){
        addressItem = myAddressItem;
        address_id = myAddressItem.id;
        carConfirmOrderPost.cart_id = car_id;
        carConfirmOrderPost.address_id = address_id;
        carConfirmOrderPost.execute();
    }

    /**
     * Shows the info block, hides the empty placeholder and keeps address_id in step with the
     * address shown.
     */
    public void setAddressInfoData(MyAddressItem myAddressItem){
        hAddressInfoLayout.setVisibility(View.VISIBLE);
        // GONE here overrides the INVISIBLE that the response handler sets just before it calls
        // this method.
        hAddressEmptyLayout.setVisibility(View.GONE);
        address_id = myAddressItem.id;
        hUserTv.setText("收货人:" + myAddressItem.consignee);
        hPhoneTv.setText(myAddressItem.tel);
        // Province, city, county and street are joined with no separator between them.
        hAddressTv.setText("收货地址:" +myAddressItem.province_name + myAddressItem.city_name + myAddressItem.county_name
                + myAddressItem.address);
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_address_layout:
                // No result is awaited; a new address reaches this screen only through
                // getAddressEvent.
                startActivity(new Intent(context, AddressManagementActivity.class).putExtra("isFromOrder", true));
                break;
            case R.id.confirm_order_tv:
                // address_id is still 0 when neither a default address nor an address event has
                // arrived.
                if(address_id == 0){
                    Toast.makeText(context, "请添加收货地址~",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(null == totalData){
                    Toast.makeText(context, "订单信息有误",Toast.LENGTH_SHORT).show();
                    return;
                }

                ConfirmOrderInfoData confirmOrderInfoData = new ConfirmOrderInfoData();
                // Every path in this class that makes address_id nonzero sets addressItem first,
                // so it is not null here.
                confirmOrderInfoData.address_id = addressItem.id;
                confirmOrderInfoData.cart_id = car_id;
                confirmOrderInfoData.gid = gid;
                confirmOrderInfoData.isSelf = offLineCb.isChecked();
                confirmOrderInfoData.isCar = true;
                // Any exception in this block is caught and ignored, so the screen simply stays
                // open with no message.
                try {
                    if (offLineCb.isChecked()) {
                        // Pickup sends totalAmount as received; delivery sends total.
                        confirmOrderInfoData.total_price = totalData.totalAmount;
                    } else {
                        confirmOrderInfoData.total_price = totalData.total;
                    }
                    startActivity(new Intent(context,ShouYinActivity.class).putExtra("order_info",confirmOrderInfoData));
                    // This screen closes once the payment screen has been started.
                    finish();
                } catch (Exception e) {

                }
                break;
            case R.id.footer_offline_layout:
                // Before a response with totals there is no price to switch.
                if(null == totalData){
                    break;
                }
                // Turning pickup on asks for confirmation first; turning it off, in the else
                // branch, does not.
                if (!offLineCb.isChecked()) {
                    affirmDialog = new AffirmDialog(context, "温馨提示:\n示例市示例区示例路1号\n您确认到店自提吗？") {
                        @Override
                        public void onAffirm() {
                            // On confirm, the label shows totalAmount and freight is set to zero
                            // before the box is checked.
                            priceTv.setText("¥" + UtilFormat.getInstance().formatPrice(Double.valueOf(totalData.totalAmount)));
                            freightTv.setText("普通快递: ¥0.00");
                            offLineCb.setChecked(true);
                        }

                        @Override
                        public void onCancle() {
                            // On cancel, the delivery price and freight from the last response
                            // come back and the box stays unchecked.
                            priceTv.setText("¥" + UtilFormat.getInstance().formatPrice(totalPice));
                            freightTv.setText("普通快递: ¥" + totalData.delivery_fee);
                            offLineCb.setChecked(false);
                        }
                    };
                    affirmDialog.setMessageGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    affirmDialog.show();
                } else {
                    // Pickup is already on, so delivery pricing returns directly, the same as
                    // cancelling the dialog.
                    priceTv.setText("¥" + UtilFormat.getInstance().formatPrice(totalPice));
                    freightTv.setText("普通快递: ¥" + totalData.delivery_fee);
                    offLineCb.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    /**购物车确认订单*/
    private CarConfirmOrderPost carConfirmOrderPost = new CarConfirmOrderPost(new AsyCallBack<ConfrimOrderResult>(){
        @Override
        public void onSuccess(String toast, int type, ConfrimOrderResult result) throws Exception {
            // Only code 0 updates the screen; any other code leaves the previous state in place.
            if(result.code == 0){
                gid = "";
                // Builds each gid followed by a comma, then trims the final comma; gids 3 and 7
                // give "3,7," and then "3,7".
                for(int i = 0;i < result.data.cartdata.goods.size();i++){
                    gid += result.data.cartdata.goods.get(i).gid + ",";
                }
                gid = gid.substring(0,gid.length() - 1);
                Log.e("GOODS_ID==",gid);
                myBalance = Double.valueOf(result.data.member.balance);
                // Without a default address the empty placeholder is shown, and addressItem and
                // address_id keep their earlier values.
                if(null == result.data.defaultAddress){
                    hAddressEmptyLayout.setVisibility(View.VISIBLE);
                    hAddressInfoLayout.setVisibility(View.INVISIBLE);
                }else {
                    addressItem = result.data.defaultAddress;
                    hAddressInfoLayout.setVisibility(View.VISIBLE);
                    hAddressEmptyLayout.setVisibility(View.INVISIBLE);
                    setAddressInfoData(result.data.defaultAddress);
                }

                // Replaces the goods rows with this response's list.
                confirmOrderAdapter.setNewData(result.data.cartdata.goods);

                if(null != result.data.cartdata.total){
                    totalData = result.data.cartdata.total;
                    // totalPice keeps the delivery total so the pickup toggle can restore it
                    // later.
                    totalPice = Double.valueOf(result.data.cartdata.total.total);
                    priceTv.setText("¥" + UtilFormat.getInstance().formatPrice(totalPice));
                    freightTv.setText("普通快递: ¥" +  result.data.cartdata.total.delivery_fee);
                    // The labels show delivery pricing, so the pickup checkbox goes back to
                    // delivery too.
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
        // Pairs with the registration in onAsyLayoutInit, so no address events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        // A confirmation dialog still showing is dismissed along with the activity.
        if(affirmDialog != null && affirmDialog.isShowing()){
            affirmDialog.dismiss();
        }
    }
}
