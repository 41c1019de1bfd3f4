/*
 * A bottom sheet offering share targets in a grid. When built with share content, taps on
 * positions 0 and 1 send the title, text, image and link through ShareSDK to Wechat and
 * WechatMoments, then close the sheet. When built with a SharediaOnItemClick, every tap is only
 * forwarded by position and nothing is shared here. The share parameters are built once in
 * onCreate from the stored fields, so that content must come from the constructor.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.DialogShareAdapter;
import com.fenrilio.helper.view.AppAdaptGrid;

public class ShareDialog extends BaseDialog {

    @BindView(R.id.share_grid_view)
    AppAdaptGrid shareGridView;
    @BindView(R.id.share_cancel)
    TextView shareCancel;
    private String good_id;
    private double price;
    private String url;
    private String imageUrl;
    private String title;
    private String describe;
    private Platform platform;
    private Platform.ShareParams sp;
    private SharediaOnItemClick sharediaOnItemClick;


    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /**
     * Receives ShareSDK's result callbacks. The platform gets whatever value this field holds at
     * tap time, so set it before the user taps.
     */
    private PlatformActionListener platformActionListener;


    public ShareDialog(Context context, String url, String imageUrl, String title, String describe, double price, String good_id) {
        super(context);
        this.url = url;
        this.imageUrl = imageUrl;
        this.title = title;
        this.describe = describe;
        this.price = price;
        this.good_id = good_id;
    }

    /**
     * With this constructor url, title and the other content fields stay null, so sp carries
     * nulls. Taps never reach the sharing branch because they go to the callback.
     */
    public ShareDialog(Context context, SharediaOnItemClick sharediaOnItemClick) {
        super(context);
        this.sharediaOnItemClick = sharediaOnItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_layout);
        getWindow().setGravity(Gravity.BOTTOM);
        // Binding must follow setContentView so the bound views exist.
        ButterKnife.bind(this);

        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareGridView.setAdapter(new DialogShareAdapter(getContext()));

        sp = new Platform.ShareParams();
        sp.setShareType(1);
        sp.setShareType(4);
        sp.setTitle(title);//分享标题

        sp.setUrl(url);//分享链接
        Log.e("onCreate: ", "file:" + url + "goods_name:" + title + "imageUrl:" + imageUrl);

        shareGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback takes precedence. When it is present, positions 0 and 1 share
                // nothing.
                if (sharediaOnItemClick != null) {
                    sharediaOnItemClick.onItemClick(position);
                } else {
                    switch (position) {
                        case 0:
                            // Title, text and image are set on every tap because sp and platform
                            // are single fields that are reused and overwritten between taps.
                            // Positions other than 0 and 1 do nothing.
                            sp.setTitle(title);//分享标题
                            sp.setText(describe);
                            sp.setImageUrl(imageUrl);
                            platform = ShareSDK.getPlatform(Wechat.NAME);
                            platform.setPlatformActionListener(platformActionListener);
                            platform.share(sp);
                            dismiss();
                            break;
                        case 1:
                            sp.setTitle(title);//分享标题
                            sp.setText(describe);
                            sp.setImageUrl(imageUrl);
                            platform = ShareSDK.getPlatform(WechatMoments.NAME);
                            platform.setPlatformActionListener(platformActionListener);
                            platform.share(sp);
                            dismiss();
                            break;
                    }
                }
            }
        });
    }

    public interface SharediaOnItemClick {
        public void onItemClick(int position);
    }
}
