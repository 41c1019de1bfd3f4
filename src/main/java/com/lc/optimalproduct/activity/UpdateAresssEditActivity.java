/*
 * Form for adding or editing a shipping address: an "address_item" extra selects edit mode, and
 * without it the form is in add mode. Layout init fills the fields, id, region ids and default
 * flag from that item. The region dialog reports its choice through an AreaInfoEvent, and
 * onAreaEvent copies it into the same region ids. The save button validates the input, copies
 * every value into updateAddressPost and sends it. On success it posts an AddressEvent, or a
 * rebuilt MyAddressItem when editing from an order, then finishes; EventBus registration lasts
 * from layout init to onDestroy.
 */
package com.lc.optimalproduct.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.UpdateAddressPost;
import com.lc.optimalproduct.dialog.AreaListDialog;
import com.lc.optimalproduct.entity.MyAddressItem;
import com.lc.optimalproduct.eventbus.AddressEvent;
import com.lc.optimalproduct.eventbus.AreaInfoEvent;
import com.fenrilio.helper.activity.ActivityStack;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.view.AppUsername;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 更新地址编辑 activity_address_edit_layout.xml
public class UpdateAresssEditActivity extends BaseActivity {
    @BindView(R.id.address_name_et)
    EditText nameEt;
    @BindView(R.id.address_phone_et)
    AppUsername phoneEt;
    @BindView(R.id.address_area_tv)
    TextView areaTv;
    @BindView(R.id.address_defualt_checkbox)
    CheckBox defualtCheckbox;
    @BindView(R.id.address_details_et)
    EditText addressDetailsEt;
    @BindView(R.id.address_edit_btn)
    TextView editBtn;
    @BindView(R.id.address_choice_area_layout)
    LinearLayout choiceAreaLayout;

    private AreaListDialog areaListDialog;
    private MyAddressItem addressItem;
    /**
     * True when no item was passed in. It selects the add-mode toast and event on success.
     */
    private boolean isAdd;//编辑添加地址

    /**
     * Stays "" in add mode. In edit mode it holds the item id as text, which is parsed back with
     * Integer.valueOf only in the edit branch, so the empty string is never parsed.
     */
    private String address_id = "";
    /**
     * is_default follows the checkbox as 1 or 0. A county_id of 0 means no region has been chosen,
     * and saving is blocked.
     */
    private int province_id, city_id, county_id, is_default;
    private MyAddressItem editEndItem;
    /**
     * Read from the "isFromOrder" extra. It only matters in edit mode, where it sets the button
     * label and what is posted after success.
     */
    private boolean isFromOrder;
    private UpdateAddressPost updateAddressPost = new UpdateAddressPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle modle) throws Exception {
            if (modle.code == 0) {
                if (isAdd) {//添加
                    Toast.makeText(UpdateAresssEditActivity.this, "添加收货地址成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new AddressEvent(false, 0));
                } else {
                    Toast.makeText(UpdateAresssEditActivity.this, "地址修改成功", Toast.LENGTH_SHORT).show();
                    if (isFromOrder) {//提交过来的地址编辑
                        // Built from the values that were sent in the request, not from the
                        // server's response.
                        editEndItem = new MyAddressItem();
                        editEndItem.id = Integer.valueOf(address_id);
                        editEndItem.consignee = updateAddressPost.consignee;
                        editEndItem.province = province_id;
                        editEndItem.city = city_id;
                        editEndItem.county = county_id;
                        editEndItem.address = updateAddressPost.address;
                        editEndItem.is_default = is_default;
                        EventBus.getDefault().post(editEndItem);
                        // After posting the edited item, AddressManagementActivity is also closed
                        // through ActivityStack, and this activity then finishes below.
                        ActivityStack.finishActivity(AddressManagementActivity.class);

                    } else {
                        EventBus.getDefault().post(new AddressEvent(false, 0));
                    }
                }
                // The form finishes only on code 0. Any other code shows the server message and
                // leaves the form open for another try.
                finish();
            } else {
                Toast.makeText(UpdateAresssEditActivity.this, modle.msg, Toast.LENGTH_SHORT).show();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_address_edit_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle optSavedInstanceState) {
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. onAreaEvent receives region choices only while this
        // activity is registered.
        EventBus.getDefault().register(this);
        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        //修改地址进入
        addressItem = (MyAddressItem) getIntent().getSerializableExtra("address_item");
        if (addressItem != null) {
            setTitleName(R.string.address_edit);
            isAdd = false;
            if (isFromOrder) {//提交过来的地址编辑
                editBtn.setText("保存并使用");
            } else {
                editBtn.setText("保存编辑");
            }

            address_id = String.valueOf(addressItem.id);
            province_id = addressItem.province;
            city_id = addressItem.city;
            county_id = addressItem.county;
            nameEt.setText(addressItem.consignee);
            phoneEt.setText(addressItem.tel);

            if (!TextUtils.isEmpty(addressItem.county_name)) {
                // The county name is left out when empty, giving "province-city" instead of
                // "province-city-county".
                areaTv.setText(addressItem.province_name + "-" + addressItem.city_name + "-" + addressItem.county_name);
            } else {
                areaTv.setText(addressItem.province_name + "-" + addressItem.city_name);
            }
            addressDetailsEt.setText(addressItem.address);
            is_default = addressItem.is_default;
        } else {
            setTitleName(R.string.address_add);
            isAdd = true;
            editBtn.setText("保存新增");
        }
        // In add mode is_default is still 0, so the box starts unchecked. The listener is attached
        // after setChecked, so this initial state does not trigger it.
        defualtCheckbox.setChecked(is_default == 1);
        defualtCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_default = 1;
                } else {
                    is_default = 0;
                }
            }
        });


    }


    @OnClick({R.id.address_choice_area_layout, R.id.address_edit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_choice_area_layout:
                // A new dialog is created on each tap. Its result arrives later through
                // onAreaEvent, not as a return value.
                areaListDialog = new AreaListDialog(context);
                areaListDialog.show();
                break;
            case R.id.address_edit_btn://编辑
                String name = nameEt.getEditableText().toString();
                String details = addressDetailsEt.getEditableText().toString();

                // The name and details are compared untrimmed against the empty string.
                if (name.equals("")) {
                    ToastUtils.showShort(nameEt.getHint());
                    return;
                }
                // The region is checked only through county_id, so a selection whose county id is
                // 0 is refused even if province and city are set.
                if (county_id == 0) {
                    ToastUtils.showShort("请选择所在地区");
                    return;
                }
                if (details.equals("")) {
                    ToastUtils.showShort(addressDetailsEt.getHint());
                    return;
                }
                // The phone is read after the other checks. If reading it throws, the method
                // returns without a message.
                try {
                    updateAddressPost.tel = phoneEt.getTextString();
                } catch (Exception e) {
                    return;
                }
                updateAddressPost.consignee = name;
                updateAddressPost.province = province_id;
                updateAddressPost.city = city_id;
                updateAddressPost.county = county_id;
                updateAddressPost.address = details;
                updateAddressPost.is_default = is_default;
                // Empty in add mode and the item's id in edit mode; the same request object serves
                // both cases.
                updateAddressPost.address_id = address_id;

                updateAddressPost.execute();
                break;

        }
    }

    @Subscribe
    public void onAreaEvent(AreaInfoEvent event) {
        province_id = event.province_id;
        city_id = event.city_id;
        county_id = event.county_id;
        if (!TextUtils.isEmpty(event.county_name)) {
            areaTv.setText(event.province_name + "-" + event.city_name + "-" + event.county_name);
        } else {
            areaTv.setText(event.province_name + "-" + event.city_name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
