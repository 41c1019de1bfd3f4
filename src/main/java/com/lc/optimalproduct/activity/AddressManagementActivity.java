/*
 * Lists the user's addresses in a pull-to-refresh list and turns row taps into actions: edit opens
 * the edit screen, delete asks for confirmation and then posts the delete, and a row tap in order
 * mode hands the address back over EventBus. Delete and set-default share one callback, which
 * reloads the list through myAddressListPost when the server answers code 0. AddressEvent messages
 * from the adapter or the edit screen either set a default or trigger a plain reload. The activity
 * registers with EventBus in onAsyLayoutInit and unregisters in onDestroy, so it only receives
 * events between those two calls.
 */
package com.lc.optimalproduct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.AddressManagementAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.conn.DeleteAddressPost;
import com.lc.optimalproduct.conn.MyAddressListPost;
import com.lc.optimalproduct.conn.SetDefaultAddressPost;
import com.lc.optimalproduct.dialog.AffirmDialog;
import com.lc.optimalproduct.entity.MyAddressItem;
import com.lc.optimalproduct.entity.MyAddressResult;
import com.lc.optimalproduct.eventbus.AddressEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The user's addresses: add, edit, delete, set the default. Opened from an order ("isFromOrder"),
 * a row tap posts that address to the order screen and closes this one.
 */
public class AddressManagementActivity extends BaseActivity {

    private AddressManagementAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private View emptyView;
    private boolean isFromOrder;

    /**
     * On code 0 the adapter's rows are replaced by result.data; on any other code the old rows
     * stay. onEnd stops the refresh spinner and attaches the empty view when there are zero rows,
     * for example after the last address is deleted and the reload returns an empty list.
     */
    private MyAddressListPost myAddressListPost = new MyAddressListPost(new AsyCallBack<MyAddressResult>() {
        @Override
        public void onSuccess(String toast, int type, MyAddressResult result) throws Exception {
            if (result.code == 0) {
                adapter.setNewData(result.data);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            if (adapter.getData().size() == 0) {
                adapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * Delete and set-default both reload the list on code 0 and show the server's msg otherwise.
     */
    private AsyCallBack<BaseModle> reloadCallBack = new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle modle) throws Exception {
            if (modle.code == 0) {
                // The flag is false for every reload; only the first load in onAsyLayoutInit
                // passes true.
                myAddressListPost.execute(false);
            } else {
                ToastUtils.showShort(modle.msg);
            }
        }
    };
    /**
     * Both posts are single reused objects: address_id is set on the field just before each
     * execute.
     */
    private DeleteAddressPost deleteAddressPost = new DeleteAddressPost(reloadCallBack);
    private SetDefaultAddressPost setDefaultAddressPost = new SetDefaultAddressPost(reloadCallBack);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_address_management_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; an AddressEvent posted before this line
        // is not received.
        EventBus.getDefault().register(this);
        setTitleName("收货地址");
        // Read once and also forwarded to the edit screen, so it knows it was reached from an
        // order.
        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);

        // Inflated with no parent and attached only when a load ends with zero rows.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
        ((TextView) emptyView.findViewById(R.id.empty_data_message_tv)).setText("暂无收货地址～");

        RecyclerView recyclerView = findViewById(R.id.address_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressManagementAdapter(context, new ArrayList<>());
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The item is looked up at tap time, so it matches the row's current position.
            MyAddressItem item = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.item_edit_tv:
                    startActivity(new Intent(context, UpdateAresssEditActivity.class)
                            .putExtra("address_item", item).putExtra("isFromOrder", isFromOrder));
                    break;
                case R.id.item_delete_tv:
                    new AffirmDialog(context, "您确定删除这个地址吗？") {
                        @Override
                        public void onCancle() {
                        }

                        @Override
                        public void onAffirm() {
                            // The id is taken from the row captured when the dialog opened and is
                            // only written to the shared post when the user confirms.
                            deleteAddressPost.address_id = item.id;
                            deleteAddressPost.execute();
                        }
                    }.show();
                    break;
                case R.id.item_address_layout:
                    // Outside order mode a tap on the row body does nothing.
                    if (isFromOrder) {
                        // The MyAddressItem itself is posted, so it reaches subscribers of that
                        // type and not this screen's onAddressEvent.
                        EventBus.getDefault().post(item);
                        finish();
                    }
                    break;
            }
        });
        recyclerView.setAdapter(adapter);

        // The add button passes neither address_item nor isFromOrder, so the edit screen starts
        // empty.
        findViewById(R.id.address_add_tv).setOnClickListener(v -> startActivity(new Intent(context, UpdateAresssEditActivity.class)));

        smartRefreshLayout = findViewById(R.id.address_smartRefreshLayout);
        // Each reply replaces the whole list, so there is no next page to load.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> myAddressListPost.execute(false));

        // The first load passes true; refreshes and reloads pass false.
        myAddressListPost.execute(true);
    }

    /**
     * The adapter posts setDefault with the row's id; the edit screen posts a plain reload after a
     * save.
     */
    @Subscribe
    public void onAddressEvent(AddressEvent event) {
        // setDefault true sends the set-default request, whose success then reloads the list
        // through reloadCallBack; false reloads directly.
        if (event.setDefault) {
            setDefaultAddressPost.address_id = event.id;
            setDefaultAddressPost.execute();
        } else {
            myAddressListPost.execute(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
