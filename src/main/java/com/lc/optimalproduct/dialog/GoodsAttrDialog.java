/*
 * Bottom-sheet picker for a product's attribute value and quantity, ending in add-to-cart or
 * buy-now. The constructor only stores the product data; onCreate inflates and binds the layout,
 * and setData fills it. setData preselects the value when there is exactly one attribute with one
 * value. Taps relayed by the adapter update attr_id, goods_attr_id and the shown price, and the
 * stepper keeps num. Both action buttons reread the quantity and pass a login check before posting
 * the cart request or opening the order screen.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.activity.ConfirmSingleOrderActivity;
import com.lc.optimalproduct.activity.LoginActivity;
import com.lc.optimalproduct.adapter.FawAttrAdapter;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.AddCarPost;
import com.lc.optimalproduct.entity.Attribute;
import com.lc.optimalproduct.entity.GoodsInfoResult;
import com.lc.optimalproduct.eventbus.CarNumEvent;
import com.lc.optimalproduct.eventbus.UserDataInfo;
import com.lc.optimalproduct.utils.MoneyUtils;
import com.lc.optimalproduct.view.CalculateView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilFormat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GoodsAttrDialog extends BaseDialog {

    @BindView(R.id.dialog_attr_goods_img)
    RoundedImageView goodsImg;
    @BindView(R.id.dialog_attr_old_price_tv)
    TextView oldPriceTv;
    @BindView(R.id.dialog_attr_describe_tv)
    TextView describeTv;
    @BindView(R.id.dialog_attr_price_tv)
    TextView priceTv;
    @BindView(R.id.attr_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_attr_calculateView)
    CalculateView calculateView;
    @BindView(R.id.dialog_attr_add_tv)
    TextView addTv;
    @BindView(R.id.dialog_attr_buy_tv)
    TextView buyTv;
    @BindView(R.id.dialog_attr_close_img)
    ImageView closeImg;

    private Context context;
    private GoodsInfoResult.GoodsInfoData infoData;
    private FawAttrAdapter fawAttrAdapter;

    /**
     * attr_id and goods_attr_id stay 0 until a value is chosen or preselected. The buy path tests
     * attr_id for this and the cart path tests goods_attr_id.
     */
    private int attr_id;//配置ID
    private int goods_attr_id;//配置关联表ID
    /**
     * Quantity, starting at 1. The stepper callbacks change it, and each action button overwrites
     * it with the number read back from the stepper.
     */
    private int num=1;

    public GoodsAttrDialog(Context context, GoodsInfoResult.GoodsInfoData goodsInfoData) {
        super(context);
        this.context=context;
        infoData=goodsInfoData;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set here, not in the constructor, so binding and setData must follow
        // in this order.
        setContentView(R.layout.dialog_goods_attr_layout);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);

        setData();
    }

    private void setData(){
        Log.e("商品规格",infoData.goods.attribute.size()+"=====");
        // Preselects only when there is exactly one attribute group with exactly one value. That
        // value is marked chosen before the adapter is built, and its ids and price are taken up
        // front.
        if(infoData.goods.attribute.size()==1){

           if(infoData.goods.attribute.get(0).values.size()==1){
               infoData.goods.attribute.get(0).values.get(0).isChoose=true;
               attr_id=infoData.goods.attribute.get(0).values.get(0).attr_id;
               goods_attr_id=infoData.goods.attribute.get(0).values.get(0).goods_attr_id;

               UtilFormat.getInstance().formatPrice(infoData.goods.attribute.get(0).values.get(0).attr_price+infoData.goods.price);

               // Formats the value price plus the base price with one decimal and a dot separator
               // in every locale, then drops a zero decimal. For example, 20 + 5 formats as "25.0"
               // and shows "¥25", while a sum of 25.5 shows as "¥25.5".
               DecimalFormat df = new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.US));
               String temPrice=df.format(infoData.goods.attribute.get(0).values.get(0).attr_price+infoData.goods.price);
               String tem[]=temPrice.split("[.]");
               if(Integer.parseInt(tem[1])==0){
                   priceTv.setText("¥"+tem[0]);
               }else{
                   priceTv.setText("¥"+temPrice);
               }
           }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The anonymous adapter subclass receives each tapped value. onSelect records its ids and
        // reprices it with the same one-decimal formatting as the preselect block.
        fawAttrAdapter=new FawAttrAdapter(infoData.goods.attribute) {
            @Override
            public void onSelect(Attribute.AttrValues value) {
                attr_id=value.attr_id;
                goods_attr_id=value.goods_attr_id;

                UtilFormat.getInstance().formatPrice(value.attr_price+infoData.goods.price);

                DecimalFormat df = new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.US));
                String temPrice=df.format(value.attr_price+infoData.goods.price);
                String tem[]=temPrice.split("[.]");
                if(Integer.parseInt(tem[1])==0){
                    priceTv.setText("¥"+tem[0]);
                }else{
                    priceTv.setText("¥"+temPrice);
                }

            }
        };
        recyclerView.setAdapter(fawAttrAdapter);

        GlideLoader.getInstance().get(context, "http://images.example"+infoData.goods.img,goodsImg);
        // This runs after the preselect block, so it shows the base price only when nothing is
        // preselected.
        if(goods_attr_id==0) priceTv.setText("¥"+infoData.goods.price);
        oldPriceTv.setText("¥"+infoData.goods.o_price);
        MoneyUtils.setLine(oldPriceTv);
        describeTv.setText(infoData.goods.name);

        calculateView.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
            @Override
            public void addNum(int number) {
                // Caps at 10000: a higher stepper value shows a toast and resets the display to
                // 10000 without changing num.
                if(number>10000){
                    ToastUtils.showShort("商品数量最大为1-10000");
                    calculateView.setNumber("10000");
                }else{
                    // Otherwise the display shows num after one increment. For example, num 3
                    // becomes 4 and the view shows "4".
                    if(number>0){
                        num++;
                        calculateView.setNumber(""+num);
                    }
                }
            }

            @Override
            public void delNum(int number) {
                // Decrements num for any non-negative stepper value and always redisplays it. A
                // zero quantity is caught later by the button handlers.
                if(number>=0){
                    num--;
                }
                calculateView.setNumber(""+num);
            }
        });
    }
    /**
     * Built with the dialog and reused by every add-to-cart tap. Each request carries the uid,
     * goods id, attribute link id and quantity set just before execute.
     */
    private AddCarPost addCarPost=new AddCarPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle result) throws Exception {
            // Code 0 counts as success: it posts a UserDataInfo holding the stored uid and a
            // CarNumEvent to the default EventBus for any subscribers, then closes the dialog. Any
            // other code shows the server message and keeps the dialog open.
            if(result.code==0){
                ToastUtils.showShort("加入购物车成功");
                UserDataInfo userDataInfo=new UserDataInfo();
                userDataInfo.uid= BaseApplication.basePreferences.readUid();

                EventBus.getDefault().post(userDataInfo);
                EventBus.getDefault().post(new CarNumEvent());
                dismiss();
            }else{
                Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
            }
        }
    });

    @OnClick({R.id.dialog_attr_add_tv, R.id.dialog_attr_buy_tv, R.id.dialog_attr_close_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_attr_add_tv:
                // Rereads the quantity from the stepper, so the value shown there is the one sent.
                num=Integer.valueOf(calculateView.getNubmer());
                if(num==0){
                    Toast.makeText(context, "商品数量最少为1", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The selection check runs inside the login callback, so the choose-attribute
                // toast appears only after login passes. Its text names the first attribute group.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String uid) {
                        if(goods_attr_id==0){
                            Toast.makeText(context, "请选择"+infoData.goods.attribute.get(0).name, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        addCarPost.uid=uid;
                        addCarPost.gid=infoData.goods.id;
                        addCarPost.goods_attr_id=goods_attr_id;
                        addCarPost.num=num;
                        addCarPost.execute();
                    }
                },200);
                break;
            case R.id.dialog_attr_buy_tv:
                num=Integer.valueOf(calculateView.getNubmer());
                if(num<1){
                    Toast.makeText(context, "商品数量最少为1", Toast.LENGTH_SHORT).show();
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String uid) {
                        if(attr_id==0){
                            Toast.makeText(context, "请选择"+infoData.goods.attribute.get(0).name, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Hands the goods id, quantity and attribute link id to the order screen
                        // as extras, then closes the dialog; no cart request is made.
                        context.startActivity(new Intent(context, ConfirmSingleOrderActivity.class)
                                .putExtra("goods_id",infoData.goods.id)
                                .putExtra("num",num)
                                .putExtra("goods_attr_id",goods_attr_id));
                        dismiss();
                    }
                },200);
                break;
            case R.id.dialog_attr_close_img:
                dismiss();
                break;
        }
    }
}
