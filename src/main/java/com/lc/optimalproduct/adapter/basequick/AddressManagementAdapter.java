/*
 * Lists saved delivery addresses. The default address gets a visible tag, an indented address line
 * and a checked box that cannot be clicked. Checking the box of any other row posts an
 * AddressEvent with that address id on the default EventBus. Edit, delete and the row itself are
 * reported as child clicks.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.MyAddressItem;
import com.lc.optimalproduct.eventbus.AddressEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 地址列表
 */
public class AddressManagementAdapter extends BaseQuickAdapter<MyAddressItem, BaseViewHolder> {

    private Context context;

    public AddressManagementAdapter(Context context, @Nullable List<MyAddressItem> data) {
        super(R.layout.item_address_management_view, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final MyAddressItem item) {
        helper.setText(R.id.item_username_tv, item.consignee);
        helper.setText(R.id.item_phone_tv, item.tel);
        CheckBox checkBox = helper.getView(R.id.item_defualt_checkbox);
        // A recycled view keeps the listener of the row it showed; it must not hear setChecked below.
        checkBox.setOnCheckedChangeListener(null);
        if (item.is_default == 1) {
            helper.getView(R.id.item_type_tv).setVisibility(View.VISIBLE);
            // The leading spaces are added only when the default tag is shown, so the text starts
            // past it.
            helper.setText(R.id.item_address_tv, "              收货地址:" + item.province_name + item.city_name + item.county_name + item.address);
            checkBox.setChecked(true);
            checkBox.setClickable(false);
        } else {
            helper.setText(R.id.item_address_tv, "收货地址: " + item.province_name + item.city_name + item.county_name + item.address);
            helper.getView(R.id.item_type_tv).setVisibility(View.GONE);
            checkBox.setClickable(true);
            // Runs after the listener was cleared and before the new one is set, so resetting a
            // recycled box posts no event.
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking posts nothing; only a newly chosen default is reported.
                    if (isChecked) {
                        EventBus.getDefault().post(new AddressEvent(true, item.id));
                    }
                }
            });
        }

        helper.addOnClickListener(R.id.item_edit_tv);
        helper.addOnClickListener(R.id.item_delete_tv);
        helper.addOnClickListener(R.id.item_address_layout);

    }
}
