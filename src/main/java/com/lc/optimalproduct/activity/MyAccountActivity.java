/*
 * Shows and edits the user's profile. On layout init it requests the user info and fills in the
 * avatar, member number, parent, nickname, registration time and phone. Tapping the avatar opens a
 * dialog that offers the camera or the album. Each path ends by showing the chosen image and
 * uploading the file, and the data string the server returns is stored in avatar_url. Saving sends
 * avatar_url and the trimmed nickname; on success it posts a UserInfoChangeEvent on the default
 * EventBus and closes the screen.
 */
package com.lc.optimalproduct.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseModle;
import com.lc.optimalproduct.base.BasePictureActivity;
import com.lc.optimalproduct.conn.BaseDataResult;
import com.lc.optimalproduct.conn.UpdateUserInfoPost;
import com.lc.optimalproduct.conn.UploadImgPost;
import com.lc.optimalproduct.conn.UserInfoPost;
import com.lc.optimalproduct.dialog.HeaderDialog;
import com.lc.optimalproduct.entity.UserInfoResult;
import com.lc.optimalproduct.eventbus.UserInfoChangeEvent;
import com.lc.optimalproduct.utils.FileUtilcll;
import com.lc.optimalproduct.utils.ImageUtils;
import com.lc.optimalproduct.utils.PhotoUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fenrilio.helper.entity.AppCrop;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 */

public class MyAccountActivity extends BasePictureActivity {
    /**
     * ButterKnife.bind in onAsyLayoutInit fills these views, so they are null before that call,
     * and the binding's unbind sets them back to null.
     */
    @BindView(R.id.my_avatar_layout)
    LinearLayout avatarLayout;
    @BindView(R.id.member_num_tv)
    TextView memberNumTv;
    @BindView(R.id.member_shareid_tv)
    TextView shareidTv;
    @BindView(R.id.member_nickname_tv)
    EditText nicknameEt;
    @BindView(R.id.member_regist_time_tv)
    TextView registTimeTv;
    @BindView(R.id.account_save_tv)
    TextView saveTv;
    @BindView(R.id.my_avatar_img)
    RoundedImageView avatarImg;
    @BindView(R.id.member_phone_tv)
    TextView member_phone_tv;

    /**
     * Kept so that onDestroy can dismiss the dialog if it is still showing; every avatar tap
     * replaces it with a new dialog.
     */
    private HeaderDialog headerDialog;

    /**
     * Server value from the last successful upload. The save request sends it and the change event
     * copies it. It stays empty until an upload response with code 0 arrives.
     */
    private String avatar_url = "";
    /**
     * Target file for the camera shot; onCamera hands it to the camera through imageUri.
     */
    private File fileUri = new File(BaseApplication.FILE_FOLDER_NAME + "photo.jpg");
    /**
     * Crop output for the camera path; saveBitmap also writes to this same file.
     */
    private File fileCropUri = new File(BaseApplication.FILE_FOLDER_NAME + "crop_photo.jpg");
    //获取厂商
    private String carrier;
    /**
     * Loads the profile once, from onAsyLayoutInit. Nothing is written unless code is 0. The
     * avatar is loaded as given when it contains an http: or https: scheme; otherwise the path is
     * prefixed with a fixed host.
     */
    private UserInfoPost infoPost = new UserInfoPost(new AsyCallBack<UserInfoResult>() {
        @Override
        public void onSuccess(String toast, int type, UserInfoResult info) throws Exception {
            if (info.code == 0) {
                if (!TextUtils.isEmpty(info.data.avatar)) {
                    if (info.data.avatar.contains("http:") || info.data.avatar.contains("https:")) {
                        GlideLoader.getInstance().get(context, info.data.avatar, avatarImg);
                    } else {
                        GlideLoader.getInstance().get(context, "http://shop.example" + info.data.avatar, avatarImg);
                    }
                }

                memberNumTv.setText(info.data.user_no);
                // Parent is written only when it is non-empty, so otherwise the layout's own text
                // stays.
                if (!TextUtils.isEmpty(info.data.parent)) {
                    shareidTv.setText(info.data.parent);
                }

                nicknameEt.setText(info.data.nickname);
                registTimeTv.setText(info.data.create_time);

                //电话号码
                member_phone_tv.setText(info.data.mobile);
            }
        }
    });

    /**
     * On code 0 it posts the avatar and the nickname that were sent, reading the nickname back
     * from the request object, and then finishes the activity. Any other code leaves the screen
     * open and does nothing here.
     */
    private UpdateUserInfoPost updateUserInfoPost = new UpdateUserInfoPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle modle) throws Exception {
            if (modle.code == 0) {
                UserInfoChangeEvent event = new UserInfoChangeEvent();
                event.avatar = avatar_url;
                event.nickName = updateUserInfoPost.nickname;
                EventBus.getDefault().post(event);
                finish();
            }
        }
    });
    /**
     * Stores the returned data as avatar_url on code 0. On any other code avatar_url keeps its
     * earlier value, and that value is what the next save sends.
     */
    private UploadImgPost uploadImgPost = new UploadImgPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            if (result.code == 0) {
                avatar_url = result.data;
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding and the first request happen in onAsyLayoutInit, so the bound views must not be
        // used here.
        setContentViewAsy(R.layout.activity_account_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(R.string.user_info);
        // This manufacturer string decides which album flow onAlbum takes.
        carrier = Build.MANUFACTURER;
        Log.e("获取厂商", carrier);
        // Must come after bind, because its callback writes to the bound views.
        infoPost.execute();
    }

    @OnClick({R.id.account_save_tv, R.id.my_avatar_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_save_tv:
                // A blank or whitespace-only nickname is rejected, and the field's hint is shown
                // as the toast text.
                String nicknameStr = nicknameEt.getEditableText().toString().trim();
                if (nicknameStr.length() == 0) {
                    ToastUtils.showShort(nicknameEt.getHint());
                    return;
                }

                // The request fields are set just before execute, and the success callback reads
                // nickname back from this same object.
                updateUserInfoPost.avatar = avatar_url;
                updateUserInfoPost.nickname = nicknameStr;
                updateUserInfoPost.execute();
                break;
            case R.id.my_avatar_layout:
                headerDialog =
                        new HeaderDialog(context) {

                            @Override
                            protected void onCamera() {
                                // Only asks for the camera permission. The camera itself starts in
                                // the @PermissionSuccess method for request code 100, which
                                // PermissionGen calls from onRequestPermissionsResult.
                                PermissionGen.needPermission(MyAccountActivity.this, 100,
                                        Manifest.permission.CAMERA   //设置要申请的权限
                                );
                            }

                            @Override
                            protected void onAlbum() {
                                // An exact match on "Meizu" uses the system picker with request
                                // 201 and the manual crop flow in onActivityResult. Every other
                                // device uses the base class's startAlbum.
                                if (carrier.equals("Meizu")) {
                                    getAlbum(avatarImg);
                                } else {
                                    startAlbum();
                                }

                            }
                        };
                headerDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive the activity window.
        if ((headerDialog != null) && headerDialog.isShowing()) {
            headerDialog.dismiss();
        }
    }

    /**
     * Opens any image picker with request code 201; its result starts the crop step in
     * onActivityResult.
     */
    public void getAlbum(View view) {
        //通过匹配类型，直接启动系统图库
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, 201);
    }

    /**
     * 如果需要裁剪图片，重写该方法
     */
    @Override
    protected AppCrop getCrop() {
        try {
            /*
             * 设置是否裁剪
             */

            return new AppCrop().setCrop(true);
        } catch (Exception e) {
            // On failure the crop setting is null instead of a cropping configuration.
            ToastUtils.showShort("剪裁-失败");
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the results to PermissionGen, which calls the method annotated with the matching
        // request code when permission is granted.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        // Without external storage no picture is taken and only a toast is shown.
        if (PhotoUtils.hasSdcard()) {
            imageUri = Uri.fromFile(fileUri);
            //通过FileProvider创建一个content类型的Uri
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileUri);

            }
            // imageUri stays in the field so that the crop step in onActivityResult can read the
            // captured photo.
            PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            UtilToast.show("设备没有SD卡");
        }

    }

    @Override
    protected void resultPhotoPath(ImageView imageView, String path) {
        try {
            Log.e("resultPhotoPath: ", path);
            // Shows the local file at once; avatar_url changes only when the upload callback
            // reports success.
            GlideLoader.getInstance().get(context, path, avatarImg);
            uploadImgPost.file = new File(path);
            uploadImgPost.execute(this, 0, path);
        } catch (Exception e) {
            ToastUtils.showShort("Exception");
        }
    }

    /**
     * Request codes matched in onActivityResult, first for the camera and then for its crop; 201
     * and 2000 serve the Meizu album and its crop.
     */
    public static final int CODE_CAMERA_REQUEST = 0xa1;   //启动系统相机的请求码
    private static final int CODE_RESULT_REQUEST = 0xa2;  //裁剪返回码
    /**
     * Set in onCamera and read after the camera returns, so it has to hold its value between the
     * two calls.
     */
    private Uri imageUri;
    private Uri cropImageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, so a cancelled camera, crop or picker falls through and
        // does nothing.
        if (requestCode == CODE_CAMERA_REQUEST && resultCode == RESULT_OK) {
            /**相机返回成功*/
            /**创建裁剪后的图片Uri路径*/
            cropImageUri = Uri.fromFile(fileCropUri);
            // Passes 1, 1, 480, 480 and CODE_RESULT_REQUEST, so the crop result lands in the next
            // branch.
            PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
        } else if (requestCode == CODE_RESULT_REQUEST && resultCode == RESULT_OK) {
            // cropImageUri is set only in the camera branch above, so this branch relies on the
            // camera result arriving first.
            String path = ImageUtils.getRealFilePath(this, cropImageUri);
            GlideLoader.getInstance().get(context, path, avatarImg);
            Log.e("onActivityResult-path: ", path);
            uploadImgPost.file = new File(path);
            uploadImgPost.execute(this);
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            ///////////////////////////////////调用系统图库裁剪/////////////////////////////////////
            if (data == null) {
                // A picker result without data has nothing to crop.
                return;
            }
            //获取要剪裁的图片的Uri
            Uri uri = data.getData();
            // Asks an external crop activity for a 200 by 200 result, returned inline as a bitmap
            // in the "data" extra and read back under request 2000.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", true); //可裁剪
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspactX", 1);
            intent.putExtra("aspactY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("scale", true);
            //设置为true，直接返回bitmap格式
            intent.putExtra("return-data", true);
            intent.putExtra("scaleUpIfNeeded", true);
            startActivityForResult(intent, 2000);
        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            // With return-data the extra holds the cropped bitmap itself. It is saved to a local
            // file because the upload takes a File.
            Bitmap bitmap = data.getParcelableExtra("data");
            String localPath = FileUtilcll.saveFile(this, "crop_photo.jpg", bitmap);
            System.out.println("----------路径----------" + localPath);
            avatarImg.setImageBitmap(bitmap);
            uploadImgPost.file = new File(localPath);
            uploadImgPost.execute(this, 0, localPath);
        }

    }

    /**
     * Decodes the image at uri and rewrites it through saveBitmap; it returns null if the stream
     * cannot be opened or read.
     */
    private Uri convertUri(Uri uri) {
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return saveBitmap(bitmap, "temp");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates the base folder if it is missing (one level only, as mkdir does) and then writes the
     * bitmap as PNG to fileCropUri. PNG is lossless, so the quality value 85 has no effect. Any
     * I/O failure returns null.
     */
    private Uri saveBitmap(Bitmap bitmap, String pathCreateByNet) {
        File file = new File(BaseApplication.FILE_FOLDER_NAME);
        if (!file.exists()) {
            file.mkdir();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileCropUri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
            out.flush();
            out.close();
            return Uri.fromFile(fileCropUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

}
