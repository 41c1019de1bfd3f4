/*
 * Builds and sends an after-sales request for one order item. It shows the item and its total,
 * lets the user attach photos, then submits a return-and-refund or an exchange depending on
 * refund_type. Photos live in pictureItemList, where an item with an empty imgPath acts as the add
 * slot; the picker result puts the slot back only below three items, and a deletion puts it back
 * when the last item holds a photo. On submit, any photos are uploaded first and the upload
 * callback calls onApply; with no photos onApply runs at once. A successful request posts an
 * OrderDataEvent and closes this screen, RefundActivity and OrderDetailsActivity.
 */
package com.lc.optimalproduct.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.AddPictureAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.BaseDataResult;
import com.lc.optimalproduct.conn.RefundChangeGoodsPost;
import com.lc.optimalproduct.conn.RefundMoneyGoodsPost;
import com.lc.optimalproduct.conn.UploadImgListPost;
import com.lc.optimalproduct.entity.OrderDetailsGoodsItem;
import com.lc.optimalproduct.entity.PictureItem;
import com.lc.optimalproduct.eventbus.OrderDataEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fenrilio.helper.activity.ActivityStack;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.AsyCallBack;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

public class RefundApplyActivity extends BaseActivity {

    @BindView(R.id.refund_Goods_layout)
    LinearLayout goodsLayout;
    @BindView(R.id.refund_Goods_img)
    RoundedImageView goodsImg;
    @BindView(R.id.refund_Goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.refund_Goods_describe_tv)
    TextView goodsDescribeTv;
    @BindView(R.id.refund_Goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.refund_Goods_number_tv)
    TextView goodsNumberTv;
    @BindView(R.id.refund_Goods_attr_tv)
    TextView goodsAttrTv;
    @BindView(R.id.refund_total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.refund_message_et)
    EditText messageEt;
    @BindView(R.id.refund_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refund_apply_tv)
    TextView refundApplyTv;

    /**
     * Request code that links onActivityResult to the picker started in onMultiImage.
     */
    private static final int REQUEST_IMAGE = 200;

    private OrderDetailsGoodsItem goodsItem;
    private AddPictureAdapter pictureAdapter;
    /**
     * Photo slots, given to pictureAdapter at init and again through setNewData after each pick.
     */
    private List<PictureItem> pictureItemList = new ArrayList<>();
    /**
     * This list and picFileList are rebuilt on every submit from the slots that have a path.
     */
    private List<String> picList = new ArrayList<>();
    private List<File> picFileList = new ArrayList<>();

    /**
     * Starts empty, so a request without photos sends img as an empty string. After an upload it
     * holds the server's data string.
     */
    private String img_url = "";
    /**
     * Either "money" or "goods" from RefundActivity. With any other value, onApply sends nothing.
     */
    private String refund_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_refund_apply_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.order_refund));

        refund_type = getIntent().getStringExtra("refund_type");
        goodsItem = (OrderDetailsGoodsItem) getIntent().getSerializableExtra("GoodsItem");

        Log.e("售后类型==", refund_type);

        GlideLoader.getInstance().get(context, "http://img.example" + goodsItem.img, goodsImg);
        goodsNameTv.setText(goodsItem.name);
        goodsDescribeTv.setText(goodsItem.summary);
        goodsPriceTv.setText("¥" + goodsItem.price);
        goodsNumberTv.setText("×" + goodsItem.num);
        goodsAttrTv.setText(goodsItem.goods_attr);
        // The total is unit price times quantity, rounded half up to two places and printed as a
        // double. For example, price "9.9" and num 3 give 29.700000000000003, which rounds to
        // 29.70 and is shown as "¥29.7".
        double priceAll = Double.valueOf(goodsItem.price) * goodsItem.num;
        totalPriceTv.setText("¥" + new BigDecimal(priceAll).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The single empty item is the add slot; tapping its image opens the picker.
        pictureItemList.add(new PictureItem());
        pictureAdapter = new AddPictureAdapter(context, pictureItemList);
        recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_add_picture_img:
                        // Only an item with no path starts the picker. Tapping a filled photo does
                        // nothing here.
                        if (TextUtils.isEmpty(pictureAdapter.getData().get(position).imgPath)) {
                            PermissionGen.needPermission(RefundApplyActivity.this, 100, Manifest.permission.CAMERA);
                            // While the permission is asked for, the picker opens from its result.
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                onMultiImage(true);
                            }
                        }
                        break;
                    case R.id.item_picture_delete_img:
                        // After the removal, an empty slot is appended if the last remaining item
                        // holds a photo. For example, three photos with no slot become two photos
                        // plus a slot.
                        pictureAdapter.remove(position);
                        if (!TextUtils.isEmpty(pictureAdapter.getData().get(pictureAdapter.getData().size() - 1).imgPath)) {
                            pictureAdapter.addData(new PictureItem());
                        }
                        pictureAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private String message = "";

    @OnClick({R.id.refund_Goods_layout, R.id.refund_apply_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_Goods_layout:
                // gid goes through Integer.valueOf, so it must be a numeric string.
                GoodDetailsActivity.launchActivity(context, Integer.valueOf(goodsItem.gid));
                break;
            case R.id.refund_apply_tv:
                // The trimmed text is kept in a field because onApply reads it there, possibly
                // later from the upload callback.
                message = messageEt.getEditableText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    // The toast names the missing field by the input's hint text.
                    Toast.makeText(context, "请输入" + messageEt.getHint(), Toast.LENGTH_SHORT).show();
                } else {
                    // Both lists are cleared so that a repeated submit does not carry paths from
                    // an earlier one.
                    picList.clear();
                    picFileList.clear();
                    for (int i = 0; i < pictureItemList.size(); i++) {
                        if (!TextUtils.isEmpty(pictureItemList.get(i).imgPath)) {
                            picList.add(pictureItemList.get(i).imgPath);
                            Log.e("picList 图片-", picList.get(i) + "-----");
                            picFileList.add(new File(pictureItemList.get(i).imgPath));
                        }
                    }

                    // With photos, the request goes out from the upload callback with no progress
                    // display. Without photos, it goes out here with progress shown.
                    if (picList.size() > 0) {
                        uploadImgListPost.file = picFileList;
                        uploadImgListPost.execute();
                    } else {
                        onApply(true);
                    }
                }
                break;
        }
    }

    private void onApply(boolean isShow) {
        // refund_type picks the endpoint: "goods" sends an exchange through changeGoodsPost and
        // "money" a return-and-refund through refundMoneyGoodsPost. Both carry the same image
        // string, message and item id.
        if (refund_type.equals("goods")) {
            changeGoodsPost.img = img_url;
            changeGoodsPost.content = message;
            changeGoodsPost.ogid = goodsItem.id;
            changeGoodsPost.execute(isShow);
        } else if (refund_type.equals("money")) {
            refundMoneyGoodsPost.img = img_url;
            refundMoneyGoodsPost.content = message;
            refundMoneyGoodsPost.ogid = goodsItem.id;
            refundMoneyGoodsPost.execute(isShow);
        }
    }

    private void onApplyComplete() {
        EventBus.getDefault().post(new OrderDataEvent(3));
        // Besides this screen, the chooser and the order-details screen are finished through
        // ActivityStack, so the user lands below the whole refund flow.
        finish();
        ActivityStack.finishActivity(RefundActivity.class);
        ActivityStack.finishActivity(OrderDetailsActivity.class);
    }

    /**********************
     * 申请换货
     ***********************/
    private RefundChangeGoodsPost changeGoodsPost = new RefundChangeGoodsPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle responses) throws Exception {
            // The server message is shown whatever the code is; only code 0 ends the flow.
            ToastUtils.showShort(responses.msg);
            if (responses.code == 0) {
                onApplyComplete();
            }
        }
    });

    /**********************
     * 申请退货退款
     ***********************/
    private RefundMoneyGoodsPost refundMoneyGoodsPost = new RefundMoneyGoodsPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle responses) throws Exception {
            Toast.makeText(RefundApplyActivity.this, responses.msg, Toast.LENGTH_SHORT).show();
            if (responses.code == 0) {
                onApplyComplete();
            }
        }
    });

    /***********************
     * 售后上传照片
     ***********************/
    private UploadImgListPost uploadImgListPost = new UploadImgListPost(new AsyCallBack<BaseDataResult>() {

        @Override
        public void onSuccess(String toast, int type, BaseDataResult responses) throws Exception {
            // Only code 0 with non-empty data goes on to the request. Otherwise nothing is sent
            // and the form stays open.
            if (responses.code == 0) {
                if (!TextUtils.isEmpty(responses.data)) {
                    img_url = responses.data;
                    onApply(false);
                }
            }
        }
    });

    /**
     * Allows 4 minus the list size, and the size counts the empty slot, so photos top out at
     * three. From the first lone slot up to 3 can be picked; with one photo plus the slot, up to
     * 2.
     */
    private void onMultiImage(boolean isCamera) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", isCamera);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 4 - pictureAdapter.getData().size());
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] permission) {
        Log.e("resultPhotoPath: ", permissions.toString());
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, permission);
        // Forwards the result to PermissionGen, then opens the picker with the camera option
        // shown.
        onMultiImage(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> imags = data.getStringArrayListExtra("select_result");

                // The first empty slot is removed so that new photos follow the existing ones. A
                // slot is re-added only while fewer than three items remain; for example, one
                // photo plus two picked gives three items and no slot.
                for (int i = 0; i < pictureItemList.size(); i++) {
                    if (TextUtils.isEmpty(pictureItemList.get(i).imgPath)) {
                        pictureItemList.remove(i);
                        break;
                    }
                }
                for (int i = 0; i < imags.size(); i++) {
                    PictureItem pictureItem = new PictureItem();
                    pictureItem.imgPath = imags.get(i);
                    pictureItemList.add(pictureItem);
                }

                if (pictureItemList.size() < 3) {
                    pictureItemList.add(new PictureItem());
                }
                // Hands the updated list back to the adapter so the row shows the new photos.
                pictureAdapter.setNewData(pictureItemList);
            }
        }
    }
}
