/*
 * Bottom-anchored picker that walks from province to city to county. Each level's list comes from
 * its own request and replaces the adapter data. Taps fill one shared AreaInfoEvent, which is
 * posted on EventBus and the dialog closed once the last level is chosen.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.AreaListAdapter;
import com.lc.optimalproduct.conn.AreaCityListPost;
import com.lc.optimalproduct.conn.AreaCountyListPost;
import com.lc.optimalproduct.conn.AreaProvinceListPost;
import com.lc.optimalproduct.entity.AreaResult;
import com.lc.optimalproduct.eventbus.AreaInfoEvent;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AreaListDialog extends BaseDialog {
    @BindView(R.id.dialog_close_img)
    ImageView closeImg;
    @BindView(R.id.dialog_area_recyclerView)
    RecyclerView recyclerView;

    /**
     * Ids picked so far, also copied into the next request's filter field and into the event.
     */
    private int province_id,city_id,county_id;
    /**
     * Tells which level the list shows (1 province, 2 city, 3 county). It is set only when a list
     * arrives, and while it is still 0 taps do nothing.
     */
    private int area_type;
    private AreaProvinceListPost provinceListPost=new AreaProvinceListPost(new AsyCallBack<AreaResult>() {
        @Override
        public void onSuccess(String toast, int type, AreaResult areaResult) throws Exception {
            // Only code 0 changes the list and level, so a failed reply leaves the previous level
            // showing and tappable.
            if (areaResult.code==0){
                area_type=1;
                areaListAdapter.setNewData(areaResult.data);
            }
        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {

        }
    });
    private AreaCityListPost cityListPost=new AreaCityListPost(new AsyCallBack<AreaResult>() {
        @Override
        public void onSuccess(String toast, int type, AreaResult areaResult) throws Exception {
            if (areaResult.code==0){
                area_type=2;
                areaListAdapter.setNewData(areaResult.data);
            }
        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {

        }
    });
    private AreaCountyListPost countyListPost=new AreaCountyListPost(new AsyCallBack<AreaResult>() {
        @Override
        public void onSuccess(String toast, int type, AreaResult areaResult) throws Exception {
            if (areaResult.code==0){
                area_type=3;
                areaListAdapter.setNewData(areaResult.data);
            }
        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {

        }
    });

    private AreaListAdapter areaListAdapter;
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    /**
     * One instance reused across all three levels, so fields set earlier stay filled when the
     * event is posted.
     */
    private AreaInfoEvent areaInfoEvent;

    public AreaListDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_area_list_layout);

        areaInfoEvent=new AreaInfoEvent();
        // Binds the views declared with @BindView, after setContentView so the ids can be found.
        ButterKnife.bind(this);

        // 缺省页
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无数据～");
        //缺省页结束

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        areaListAdapter = new AreaListAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(areaListAdapter);

        areaListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping a province with region_id 5 stores 5, sends the city request
                // with province=5, and its success sets area_type to 2 with the city list shown.
                if(area_type==1){
                    areaInfoEvent.province_name=areaListAdapter.getData().get(position).region_name;
                    areaInfoEvent.province_id=province_id=areaListAdapter.getData().get(position).region_id;
                    cityListPost.province=province_id;
                    cityListPost.execute();
                }else if(area_type==2){
                    areaInfoEvent.city_name=areaListAdapter.getData().get(position).region_name;
                    areaInfoEvent.city_id=city_id=areaListAdapter.getData().get(position).region_id;
                    // Only has_county equal to 1 leads to a county request; any other value ends
                    // the choice at city level.
                    if(areaListAdapter.getData().get(position).has_county==1){
                        countyListPost.city=city_id;
                        countyListPost.execute();
                    }else {
                        areaInfoEvent.county_name="";
                        // A city without counties is posted with an empty county name and
                        // county_id 1.
                        areaInfoEvent.county_id=1;
                        EventBus.getDefault().post(areaInfoEvent);
                        dismiss();
                    }
                }else if(area_type==3){
                    areaInfoEvent.county_name=areaListAdapter.getData().get(position).region_name;
                    areaInfoEvent.county_id=county_id=areaListAdapter.getData().get(position).region_id;
                    EventBus.getDefault().post(areaInfoEvent);
                    dismiss();
                }

            }
        });

        // Starts the chain by loading provinces as soon as the dialog is built, before it is
        // shown.
        getListData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Set in onCreate, once the window exists, so the dialog sits at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
    }

    private void getListData() {
        provinceListPost.execute();
    }

    @OnClick(R.id.dialog_close_img)
    public void onViewClicked() {
        // Closes without posting, so listeners get no event when the picker is closed early.
        dismiss();
    }
}
