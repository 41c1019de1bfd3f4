/*
 * Full-screen image viewer that pages through an AdvertItem's pictures from a starting index and
 * keeps an "n/total" counter current. A download button saves the picture on screen to the public
 * Pictures folder. Saving runs on a new thread: DownLoadImageService fetches the bitmap with
 * Glide, writes a JPEG, and adds it to the media store. It then reports through
 * ImageDownLoadCallBack, whose methods post messages to handler so the toasts show on the main
 * thread. position is shared between the page listener and the button, so the picture saved is the
 * page currently showing.
 */
package com.lc.optimalproduct.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.adapter.VideoPhotoPagerAdapter;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.entity.AdvertItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @desc 查看照片的界面
 */
public class MedioPhoneActivity extends BaseActivity {

    @BindView(R.id.mediophoto_vp_vp)
    ViewPager mPhotoVpVp;
    @BindView(R.id.photo_iv_xiazai)
    ImageView load;
    @BindView(R.id.tv_page)
    TextView tv_page;
    private AdvertItem advertItem;//图片实体
    private int position;//下标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentViewAsy(R.layout.activity_medio_phone);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing, which would make the counter read "0/total".
        position = getIntent().getIntExtra("position", -1);
        advertItem = (AdvertItem) intent.getSerializableExtra("shop_goods");

        mPagerAdapter = new VideoPhotoPagerAdapter(advertItem.list, this);
        mPhotoVpVp.setAdapter(mPagerAdapter);
        // The limit equals the number of pictures, so once a page is created the pager keeps it
        // alive.
        mPhotoVpVp.setOffscreenPageLimit(advertItem.list.size());
        // position + 1 is evaluated as an integer before the string join, so index 2 of 5 pictures
        // shows "3/5".
        tv_page.setText(position + 1 + "/" + advertItem.list.size());
        mPhotoVpVp.setCurrentItem(position);
        mPhotoVpVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int page) {
                // Updates the shared index so the download button saves the page that was just
                // selected.
                position = page;
                tv_page.setText(page + 1 + "/" + advertItem.list.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownLoad(advertItem.list.get(position).picUrl);
            }
        });
    }

    private void onDownLoad(final String imgUrl) {
        DownLoadImageService service = new DownLoadImageService(getApplicationContext(), imgUrl, new ImageDownLoadCallBack() {

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                Message message = new Message();
                message.what = MSG_VISIBLE;
                // The callbacks run on the download thread; a zero delay just queues the message
                // onto handler's thread.
                handler.sendMessageDelayed(message, 0);

            }

            @Override
            public void onDownLoadFailed() {
                // 图片保存失败
                Message message = new Message();
                message.what = MSG_ERROR;
                handler.sendMessageDelayed(message, 0);
            }
        });
        //启动图片下载线程
        new Thread(service).start();

    }

    private VideoPhotoPagerAdapter mPagerAdapter;
    static final int MSG_VISIBLE = 1;
    private static final int MSG_ERROR = 2;
    /**
     * A Handler made without a Looper uses the creating thread's looper, which here is the main
     * thread because this field is initialised with the activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_VISIBLE:
                    ToastUtils.showShort("成功保存到相册");
                    break;
                case MSG_ERROR:
                    ToastUtils.showShort("保存失败");
                    break;
            }

        }
    };
    /**
     * Both methods are called from the download thread, not the main thread.
     */
    public interface ImageDownLoadCallBack {
        //下载失败
        void onDownLoadFailed();

        //下载成功
        void onDownLoadSuccess(Bitmap bitmap);
    }


    /**
     * 用于下载图片的线程
     */

    class DownLoadImageService implements Runnable {
        private Context context;
        private String url;
        private ImageDownLoadCallBack callBack;
        /**
         * Set by saveImageToGallery; run's finally block checks that this file exists to decide
         * whether to report success.
         */
        private File currentFile;

        public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
            this.url = url; //需要下载的图片地址
            this.callBack = callBack; //回调方法
            this.context = context;
        }

        @Override
        public void run() {
            Bitmap bitmap = null;
            try {
                // get() blocks until the full-size bitmap is decoded, which is why this runs on a
                // separate thread.
                bitmap = Glide.with(context).load(url).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                if (bitmap != null) {
                    saveImageToGallery(context, bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
            	//确认下载完成并保存到指定路径
                if (bitmap != null && currentFile.exists()) {
                	//完成下载，并保存图片成功
                    callBack.onDownLoadSuccess(bitmap);
                } else {
                	//下载失败
                    callBack.onDownLoadFailed();
                }
            }
        }

        // 保存图片到手机
        public void saveImageToGallery(Context context, Bitmap bmp) {

            File file = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsoluteFile();
            File appDir = new File(file, "OptimalProduct");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }

            // The name comes from the current time in milliseconds, so separate saves get separate
            // files unless two fall in the same millisecond.
            String fileName = System.currentTimeMillis() + ".jpg";
            currentFile = new File(appDir, fileName);

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(currentFile);
                // Quality 100 is the highest JPEG setting, so the saved copy is compressed as
                // little as the format allows.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                // Adds a media store entry titled with the file name; a missing file is only
                // logged and does not stop the broadcast below.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        currentFile.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 通知媒体库扫描新保存的图片
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
        }


    }
}
