/*
 * Runs a checkout screen for an order passed in the intent: the user picks one of four ways to pay
 * and the chosen channel is started. On layout it reads ConfirmOrderInfoData, loads the balance
 * and pay-password flag through commissionPost, and starts with pay_type 1, WeChat. A channel
 * payment may first place the order with placeOrderPost, whose number lands in out_trade_no, then
 * fetches the channel payload and hands it to the UnifyPay plugin or UPPayAssistEx. Balance goes
 * through a password keypad instead. The fields out_trade_no, pay_type and isOrder are shared by
 * all the callbacks and decide each next step, and results are settled in paySuccess, which opens
 * the order list and closes this screen.
 */
package com.lc.optimalproduct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.MainActivity;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.BaseDataResult;
import com.lc.optimalproduct.conn.CheckPayStatusPost;
import com.lc.optimalproduct.conn.NewGetTradeNoPost;
import com.lc.optimalproduct.conn.PayPswVertifaAsyGet;
import com.lc.optimalproduct.conn.PlaceOrderPost;
import com.lc.optimalproduct.conn.UnionpayListPost;
import com.lc.optimalproduct.conn.UnionpayPost;
import com.lc.optimalproduct.conn.UserCommissionPost;
import com.lc.optimalproduct.dialog.KeyboardDialog;
import com.lc.optimalproduct.entity.CommissionResult;
import com.lc.optimalproduct.entity.ConfirmOrderInfoData;
import com.lc.optimalproduct.entity.UnionpayListResult;
import com.lc.optimalproduct.eventbus.CarDataEvent;
import com.lc.optimalproduct.eventbus.MyDataEvent;
import com.lc.optimalproduct.eventbus.SetPasswordEvent;
import com.lc.optimalproduct.eventbus.TabCarNumEvent;
import com.lc.optimalproduct.wxapi.WXEntryActivity;
import com.unionpay.UPPayAssistEx;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台
 */
public class ShouYinActivity extends BaseActivity implements UnifyPayListener {

    public static String TAG = "ShouYinActivity";
    /**
     * Set only when an Alipay request is sent; onRestart needs it so that returning to the
     * foreground before any Alipay launch does not query the order status.
     */
    public boolean aliPayLaunched;
    private UnifyPayPlugin payPlugin;
    /**
     * One request object is reused for every channel; only payChannel and payData are overwritten
     * before each send.
     */
    private UnifyPayRequest payRequest;
    @BindView(R.id.base_left_click)
    LinearLayout baseLeftClick;
    @BindView(R.id.base_left_img)
    ImageView baseLeftImg;

    @BindView(R.id.pay_total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.syt_wx_checkbox)
    CheckBox wxCheckbox;// 微信支付
    @BindView(R.id.syt_pay_wx_layout)
    LinearLayout sytPayWxLayout;
    @BindView(R.id.syt_zfb_checkbox)
    CheckBox zfbCheckbox;//支付宝
    @BindView(R.id.syt_zfb_pay_layout)
    LinearLayout zfbPayLayout;

    @BindView(R.id.syt_bank_checkbox)
    CheckBox bankCheckbox;//云闪付
    @BindView(R.id.syt_bank_pay_layout)
    LinearLayout bankPayLayout;
    /**
     * Visible only while cloud quick pay, pay_type 4, is the selected option.
     */
    @BindView(R.id.syt_bank_layout)
    LinearLayout bankLayout;

    @BindView(R.id.syt_bank_name_tv)
    TextView sytBankNameTv;
    @BindView(R.id.syt_back_card_number_tv)
    TextView sytBackCardNumberTv;

    @BindView(R.id.syt_balance_checkbox)
    CheckBox balanceCheckbox;//钱包支付
    @BindView(R.id.syt_pay_qb_layout)
    LinearLayout qbLayout;

    @BindView(R.id.bottom_pay_tv)
    TextView bottomPayTv;

    @BindView(R.id.syt_balance_price_tv)
    TextView balancePriceTv;
    /**
     * Starts from the intent, is replaced by placeOrderPost, unionpayListPost and
     * orderPayGetTradeNo, and is the number sent for payloads and for the Alipay status check.
     */
    private String out_trade_no; // 商户订单号
    private ConfirmOrderInfoData infoData;
    /**
     * True when the order already exists, so paying skips placeOrderPost and goes straight to the
     * payload or balance request.
     */
    private boolean isOrder;
    /**
     * Marks a checkout from the cart; paySuccess then posts the cart refresh events, and payWX
     * copies it into WXEntryActivity.
     */
    private boolean isCar;

    /**
     * Read from preferences first, then replaced by commissionPost and by SetPasswordEvent; passed
     * to each new KeyboardDialog.
     */
    private boolean isPayPass;
    private String order_no;
    /**
     * Stays 0.0 until commissionPost fills it, so the balance option is refused while that answer
     * is pending.
     */
    private double myBalance;

    private KeyboardDialog keyboardDialog;
    private String goods_id = "0";
    /**
     * Kept as text and parsed with Double.valueOf when the balance option is tapped; text that is
     * not a number throws NumberFormatException there.
     */
    private String totalPice;
    private String comeType = "0";
    //默认微信支付
    private int pay_type = 1;
    /**
     * Reached through getUnionPay after placeOrderPost creates a new order. A parameter of "error"
     * sends the user to the order list as unpaid; otherwise the raw parameter is routed by
     * pay_type.
     */
    private UnionpayPost unionpayPost = new UnionpayPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String parameter) throws Exception {
            Log.e("parameter==", parameter);
            if (parameter.equals("error")) {
                ToastUtils.showShort(toast);
                paySuccess(false);
            } else {
                if (pay_type == 1) {
                    payWX(parameter);
                } else if (pay_type == 2) {
                    payAliPay(parameter);
                } else if (pay_type == 4) {
                    payCloudQuickPay(parameter);
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            paySuccess(false);
        }
    });
    /**
     * 获取支付信息
     */
    private UnionpayListPost unionpayListPost = new UnionpayListPost(new AsyCallBack<UnionpayListResult>() {
        @Override
        public void onSuccess(String toast, int type, UnionpayListResult result) throws Exception {
            Log.e("parameter==", result.toString());
            if (result.msg.equals("error")) {
                ToastUtils.showShort(toast);
                paySuccess(false);
            } else {
                // The server's order number replaces out_trade_no before the channel starts, so a
                // later Alipay status check in onRestart asks about this number.
                out_trade_no = result.order_no;
                if (pay_type == 1) {
                    payWX(result.parameter);
                } else if (pay_type == 2) {
                    payAliPay(result.parameter);
                } else if (pay_type == 4) {
                    payCloudQuickPay(result.parameter);
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            paySuccess(false);
        }
    });

    //查询订单状态接口
    private CheckPayStatusPost checkPayStatusPost = new CheckPayStatusPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle baseModle) throws Exception {
            ToastUtils.showShort(baseModle.msg);
            // Code 200 counts as paid; any other code sends the user to the order list as unpaid.
            if (baseModle.code == 200) {
                paySuccess(true);
            } else {
                paySuccess(false);
            }
        }
    });


    /**
     * 获取赏金
     */
    private UserCommissionPost commissionPost = new UserCommissionPost(new AsyCallBack<CommissionResult>() {
        @Override
        public void onSuccess(String toast, int type, CommissionResult commissionResult) throws Exception {
            // A null withdraw_money skips the update, so myBalance stays 0.0 and balance payment
            // is refused. An empty string is shown as 0.00. The same answer tells whether the
            // server holds a pay password, which decides what the keypad asks for.
            if (commissionResult.code == 0 && commissionResult.data.withdraw_money != null) {
                String price;
                if (!TextUtils.isEmpty(commissionResult.data.withdraw_money)) {
                    price = commissionResult.data.withdraw_money;
                } else {
                    price = "0.00";
                }
                // For withdraw_money "12.50" myBalance becomes 12.5, which onViewClicked compares
                // with totalPice.
                myBalance = Double.valueOf(price);
                balancePriceTv.setText("可用余额 ¥" + price);
                isPayPass = commissionResult.data.is_pay_pass == 1;
                BaseApplication.basePreferences.saveIsPayPass(isPayPass);
            }
        }
    });

    /**
     * 获取订单接口
     */
    private PlaceOrderPost placeOrderPost = new PlaceOrderPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            // On code 0 the new order number is kept. With isOrder false, a channel payment goes
            // on to getUnionPay, while a balance order, placed with use_commision 1, ends at
            // paySuccess(true).
            if (result.code == 0) {
                out_trade_no = result.data;
                if (!isOrder) {
                    if (pay_type != 5) {
                        getUnionPay();
                    } else if (pay_type == 5) {
                        paySuccess(true);
                    }
                }
            } else {
                ToastUtils.showShort(result.msg);
            }
        }


        @Override
        public void onFail(String toast, int type) throws Exception {
            // Only a failed balance order leaves the screen; a failed channel order keeps the user
            // here to try again.
            if (pay_type == 5) {
                paySuccess(false);
            }
        }
    });

    /**
     * 通过订单号支付
     */
    private NewGetTradeNoPost orderPayGetTradeNo = new NewGetTradeNoPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            if (result.code == 0) {
                // Taken when the order already exists and balance was chosen; code 0 counts as
                // paid, any other code only shows the message.
                out_trade_no = result.data;
                paySuccess(true);
            } else {
                ToastUtils.showShort(result.msg);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {

        }
    });

    /**
     * 密码验证
     */
    private PayPswVertifaAsyGet pswVertifaAsyGet = new PayPswVertifaAsyGet(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle baseModle) throws Exception {
            UtilToast.show(baseModle.msg);
            // Code 200 means the password was accepted, as in ChangePayPswActivity. The dialog
            // closes, then the order is settled from balance the same way payBalance does it. A
            // refused password empties the pad for another try.
            if (baseModle.code == 200) {
                keyboardDialog.dismiss();
                if (!isOrder) {
                    //预生成订单
                    getOrder(true);
                } else {
                    orderPayGetTradeNo.order_no = order_no;
                    orderPayGetTradeNo.execute();
                }
            } else {
                keyboardDialog.clearPassWord();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shouyin_layout);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart()");
        // Only Alipay is confirmed by querying the order status when the activity comes back to
        // the foreground, and only once Alipay was launched. The other channels never trigger
        // this query.
        if (pay_type == 2 && aliPayLaunched) {
            // Uses out_trade_no as last set by the intent, placeOrderPost or unionpayListPost.
            checkPayStatusPost.order_no = out_trade_no;
            checkPayStatusPost.execute();
        }
    }

    @Override
    public void onAsyLayoutInit(Bundle state) {
        // Views must be bound before any field below is used; the EventBus registration is undone
        // in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setTitleName(getResources().getString(R.string.shouyintai));
        payPlugin = UnifyPayPlugin.getInstance(this);
        payRequest = new UnifyPayRequest();
        // The plugin reports its results through onResult.
        payPlugin.setListener(this);

        // The order_info extra is required: without it infoData is null and the next line throws.
        infoData = (ConfirmOrderInfoData) getIntent().getSerializableExtra("order_info");
        isCar = infoData.isCar;
        isOrder = infoData.isOrder;
        out_trade_no = infoData.out_trade_no;
        order_no = infoData.order_no;
        goods_id = infoData.gid;
        Log.e("收银台goods_id==", "" + goods_id);
        totalPice = infoData.total_price;
        isPayPass = BaseApplication.basePreferences.readIsPayPass();

        // The checkboxes ignore direct taps, so only the surrounding layouts, handled in
        // onViewClicked, change the selection and keep the four boxes exclusive.
        wxCheckbox.setClickable(false);
        zfbCheckbox.setClickable(false);
        bankCheckbox.setClickable(false);
        balanceCheckbox.setClickable(false);

        totalPriceTv.setText("¥" + infoData.total_price);
        setBottomPrice(pay_type);
        // The balance and pay-password flag arrive later; until then the balance option is refused
        // and isPayPass keeps the stored value.
        commissionPost.execute();
    }


    /**
     * Builds the pay button text from the channel label and the total; for pay_type 2 and total
     * 99.00 the text is the Alipay label followed by 99.00元. An unknown code leaves only the
     * amount.
     */
    private void setBottomPrice(int pay_type) {
        String bottomContent = "";
        switch (pay_type) {
            case 1:
                bottomContent = "微信支付 ";
                break;
            case 2:
                bottomContent = "支付宝支付 ";
                break;
            case 3:
                bottomContent = "全民付 ";
                break;
            case 4:
                bottomContent = "云闪付 ";
                break;
            case 5:
                bottomContent = "余额支付 ";
                break;
        }
        bottomPayTv.setText(bottomContent + infoData.total_price + "元");
    }


    //获取银联支付信息
    public void getUnionPay() {
        // Asks for the channel payload of an order just placed; the answer is routed in
        // unionpayPost.
        unionpayPost.pay_type = pay_type;
        unionpayPost.order_no = out_trade_no;
        unionpayPost.execute();
        Log.e("wqewqe2", out_trade_no + "--------" + pay_type);
    }

    //获取支付信息
    public void getUnionListPay() {
        // Same request through unionpayListPost, whose answer also carries the order number kept
        // in out_trade_no.
        unionpayListPost.pay_type = pay_type;
        unionpayListPost.order_no = out_trade_no;
        unionpayListPost.execute();
        Log.e("wqewqe", out_trade_no + "--------" + pay_type);
    }

    @OnClick({R.id.syt_pay_wx_layout, R.id.syt_zfb_pay_layout, R.id.syt_bank_pay_layout, R.id.syt_pay_qb_layout, R.id.bottom_pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.syt_pay_wx_layout:
                pay_type = 1;
                wxCheckbox.setChecked(true);
                zfbCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                balanceCheckbox.setChecked(false);
                bankLayout.setVisibility(View.GONE);
                setBottomPrice(pay_type);
                break;
            case R.id.syt_zfb_pay_layout:
                pay_type = 2;
                zfbCheckbox.setChecked(true);
                wxCheckbox.setChecked(false);
                bankCheckbox.setChecked(false);
                balanceCheckbox.setChecked(false);
                bankLayout.setVisibility(View.GONE);
                setBottomPrice(pay_type);
                break;
            case R.id.syt_bank_pay_layout:
                pay_type = 4;
                bankCheckbox.setChecked(true);
                zfbCheckbox.setChecked(false);
                wxCheckbox.setChecked(false);
                balanceCheckbox.setChecked(false);
                bankLayout.setVisibility(View.VISIBLE);
                setBottomPrice(pay_type);
                break;
            case R.id.syt_pay_qb_layout:
                // Balance is chosen only when it covers the total: with myBalance 50.0 and
                // totalPice "60.00" the toast appears and pay_type keeps its previous value.
                if (myBalance < Double.valueOf(totalPice)) {
                    Toast.makeText(context, "余额不足以抵扣订单总额", Toast.LENGTH_SHORT).show();
                } else {
                    pay_type = 5;
                    balanceCheckbox.setChecked(true);
                    wxCheckbox.setChecked(false);
                    zfbCheckbox.setChecked(false);
                    bankCheckbox.setChecked(false);
                    bankLayout.setVisibility(View.GONE);
                    setBottomPrice(pay_type);
                }
                break;
            case R.id.bottom_pay_tv:
                // Pays with whichever pay_type was last accepted.
                goToPay();
                break;
        }
    }

    public void goToPay() {
        // WeChat, Alipay and cloud quick pay share payUnionPay; balance opens the keypad instead.
        switch (pay_type) {
            case 1:
                payUnionPay();
                break;
            case 2:
                payUnionPay();
                break;
            case 3:
                break;
            case 4:
                payUnionPay();
                break;
            case 5:
                // The balance pays only after the pay password is verified by pswVertifaAsyGet.
                keyboardDialog = new KeyboardDialog(context, isPayPass, "");
                keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                    @Override
                    public void inputFinish(String password) {
                        pswVertifaAsyGet.pay_pass = password;
                        pswVertifaAsyGet.execute();
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void dismiss() {
                    }
                });
                keyboardDialog.show();
                break;
        }
    }

    //展示微信支付
    private void payWX(String payData) {
        // Copies isCar into a static field of WXEntryActivity before the WeChat request goes out.
        WXEntryActivity.IS_CAR = isCar;
        payRequest.payChannel = UnifyPayRequest.CHANNEL_WEIXIN;
        payRequest.payData = payData;
        payPlugin.sendPayRequest(payRequest);
        Log.e("微信支付==", " payRequest.CHANNEL_WEIXIN=" + UnifyPayRequest.CHANNEL_WEIXIN);
    }

    //展示支付宝支付
    private void payAliPay(String payData) {
        // Set before sending so that onRestart knows a status check is due when the user comes
        // back.
        aliPayLaunched = true;
        payRequest.payChannel = UnifyPayRequest.CHANNEL_ALIPAY;
        payRequest.payData = payData;
        payPlugin.sendPayRequest(payRequest);
    }

    //展示全民付支付
    private void payUMSPay(String payData) {
        payRequest.payChannel = UnifyPayRequest.CHANNEL_UMSPAY;
        payRequest.payData = payData;
        payPlugin.sendPayRequest(payRequest);
    }

    //展示云闪付支付
    private void payCloudQuickPay(String payData) {
        // The payload is JSON and only its tn field is passed on; for {"tn":"123"} payment starts
        // with 123. On malformed JSON a fixed text takes its place and payment still starts. The
        // outcome comes back in onActivityResult.
        String tn;
        try {
            JSONObject jsonObject = new JSONObject(payData);
            tn = jsonObject.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
            tn = "空";
        }
        UPPayAssistEx.startPay(this, null, null, tn, "00");
        Log.d("test", "云闪付支付 tn = " + tn);
    }

    public void payUnionPay() {
        // With no order and no order number, the order is placed first with use_commision 0 and
        // placeOrderPost continues to getUnionPay. A number already held, from the intent or an
        // earlier placement, is reused through getUnionListPay.
        if (!isOrder) {
            //订单未生成，需要预生成订单
            if (TextUtils.isEmpty(out_trade_no)) {
                getOrder(false);
            } else {
                getUnionListPay();
            }
        } else {
            //订单生成过，直接拉起支付
            getUnionListPay();
        }
    }

    public void payBalance() {
        if (!isOrder) {
            //预生成订单
            getOrder(true);
        } else {
            orderPayGetTradeNo.order_no = order_no;
            orderPayGetTradeNo.execute();
        }
    }

    //1 失败  2 成功
    public void paySuccess(boolean isSuccess) {
        // The order list is opened and the refresh events are posted before finish, so the cart
        // and profile data update while this screen closes; MyDataEvent is posted whatever the
        // result.
        if (isSuccess) {
            startActivity(new Intent(context, MyOrderActivity.class).putExtra("type", "2"));
        } else {
            startActivity(new Intent(context, MyOrderActivity.class).putExtra("type", "1"));
        }
        if (isCar) {
            EventBus.getDefault().post(new CarDataEvent());
            EventBus.getDefault().post(new TabCarNumEvent());
        }
        EventBus.getDefault().post(new MyDataEvent());
        finish();
        BaseApplication.INSTANCE.retainActivity(MainActivity.class);
    }

    /**
     * 预生成订单
     *
     * @param isUse 是否使用赏金支付
     */
    public void getOrder(boolean isUse) {
        // Address and cart ids come from the intent data; isSelf gives shipping 1, else 0, and
        // isUse gives use_commision 1, else 0. How the answer is handled depends on isOrder and
        // pay_type when it arrives.
        placeOrderPost.address_id = infoData.address_id;
        placeOrderPost.cart_id = infoData.cart_id;
        placeOrderPost.shipping = infoData.isSelf ? 1 : 0;
        placeOrderPost.use_commision = isUse ? 1 : 0;
        placeOrderPost.execute();
    }


    @Subscribe
    public void onSetPasswordEvent(SetPasswordEvent event) {
        Log.e("收银台", "密码设置成功回调-请求获取订单号======");
        isPayPass = event.isFirstSet;
        keyboardDialog.dismiss();
    }


    @Override
    protected void onDestroy() {
        // Releases the plugin and the EventBus registration made in onAsyLayoutInit.
        super.onDestroy();
        payPlugin.clean();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResult(String resultCode, String resultMessage) {
        if ("0000".equals(resultCode)) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent returns early, so no result is recorded and the screen stays.
        if (data == null) {
            return;
        }

        String rsp = data.getExtras().getString("pay_result");
        if (rsp.equalsIgnoreCase("success")) {
            paySuccess(true);
        } else if (rsp.equalsIgnoreCase("fail")) {
            paySuccess(false);
        } else if (rsp.equalsIgnoreCase("cancel")) {
            paySuccess(false);
        }
    }
}
