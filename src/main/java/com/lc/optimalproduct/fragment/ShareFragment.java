/*
 * Tab that loads share pictures for the stored uid through shareIndexPost and lists them, with an
 * empty view when none come back. It loads again each time the tab is shown. A row tap opens
 * ShareTypeDialog: one choice shares the picture's URL to WeChat through ShareSDK with a toast for
 * the result, the other downloads the picture on a background thread and inserts it into
 * MediaStore. The adapter and empty view are built in onCreateView before the first request,
 * because the callbacks use both.
 */
package com.lc.optimalproduct.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.basequick.ShareListAdapter;
import com.lc.optimalproduct.conn.ShareIndexPost;
import com.lc.optimalproduct.dialog.ShareTypeDialog;
import com.lc.optimalproduct.entity.ShareItem;
import com.lc.optimalproduct.entity.ShareResult;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享: the share pictures of share/index. A tap offers sending the picture to a WeChat friend or
 * saving it to the gallery.
 */
public class ShareFragment extends AppV4Fragment {

    private ShareListAdapter adapter;
    private View emptyView;

    private ShareIndexPost shareIndexPost = new ShareIndexPost(new AsyCallBack<ShareResult>() {
        @Override
        public void onSuccess(String toast, int type, ShareResult result) throws Exception {
            // Only code 0 replaces the rows, with result.data.bglist; on any other code the
            // previous pictures stay.
            if (result.code == 0) {
                adapter.setNewData(result.data.bglist);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // The empty view is attached after any load that leaves zero rows.
            if (adapter.getData().size() == 0) {
                adapter.setEmptyView(emptyView);
            }
        }
    });

    public static ShareFragment newInstance() {
        return new ShareFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_share_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates layoutId(); the title and list are then set on that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) view.findViewById(R.id.base_title)).setText(R.string.tab_share);
        emptyView = inflater.inflate(R.layout.empty_data_layout, null);
        ((TextView) emptyView.findViewById(R.id.empty_data_message_tv)).setText("暂无分享图片～");
        RecyclerView recyclerView = view.findViewById(R.id.share_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShareListAdapter(getActivity(), new ArrayList<>());
        // The tapped item is read at tap time from the adapter's current data.
        adapter.setOnItemChildClickListener((a, v, position) -> showShareTypeDialog(adapter.getData().get(position)));
        recyclerView.setAdapter(adapter);
        // The first load passes true; reloads from onHiddenChanged pass false.
        getData(true);
        return view;
    }

    /**
     * Reloads each time the tab is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires when the fragment is hidden or shown again, not on first creation,
        // which is why onCreateView also loads.
        if (!hidden) {
            getData(false);
        }
    }

    /**
     * The uid is read on each load, so a login under another account is followed.
     */
    private void getData(boolean showDialog) {
        shareIndexPost.uid = BaseApplication.basePreferences.readUid();
        shareIndexPost.execute(showDialog);
    }

    private void showShareTypeDialog(ShareItem item) {
        new ShareTypeDialog(getActivity()) {
            @Override
            public void onShapeType() {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(2);//图片
                sp.setImageUrl(item.url);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // The listener is set on the platform before share, so the result of this share
                // shows one of the three toasts.
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtils.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtils.showShort("分享取消");
                    }
                });
                wechat.share(sp);
            }

            @Override
            public void onPreservation() {
                // The application context is passed because the save thread can outlive this
                // fragment's activity.
                savePicture(getActivity().getApplicationContext(), item.url);
            }
        }.show();
    }

    /**
     * Downloads the picture off the main thread and adds it to the gallery.
     */
    private static void savePicture(Context context, String url) {
        // Glide's get() blocks until the download ends, so it must not run on the main thread.
        new Thread(() -> {
            boolean saved = false;
            try {
                // SIZE_ORIGINAL loads the picture at full resolution rather than scaled to a view.
                Bitmap bitmap = Glide.with(context).load(url).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                // insertImage returns null when the insert fails; the timestamp gives each save a
                // distinct title.
                saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), null) != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // saved stays false if the download or the insert throws, so the failure toast shows.
            ToastUtils.showShort(saved ? "成功保存到相册" : "保存失败");
        }).start();
    }
}
