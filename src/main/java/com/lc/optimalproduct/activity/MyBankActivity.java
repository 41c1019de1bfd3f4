/*
 * Lets the user view and edit a bank card record and upload two card images. UserInfoPost loads
 * the saved values into empty fields. The save button validates the fields and sends them through
 * updateBankInfoPost, which closes the screen on success. Tapping either image sets types and
 * opens HeaderDialog; the album, camera or crop result reaches onActivityResult or
 * resultPhotoPath, which previews the image and starts UploadImgPost with types as its type. The
 * upload callback then stores the returned URL on updateBankInfoPost. Masked server values are
 * kept beside their true values, so a masked field the user leaves unchanged is sent as the true
 * value.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.optimalproduct.BaseApplication;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BasePictureActivity;
import com.lc.optimalproduct.bean.AddEmployeeBean;
import com.lc.optimalproduct.conn.AddEmployeeInfoPost;
import com.lc.optimalproduct.conn.AddEmployeesPost;
import com.lc.optimalproduct.conn.BankNameInfoPost;
import com.lc.optimalproduct.conn.BaseDataResult;
import com.lc.optimalproduct.conn.UploadImgPost;
import com.lc.optimalproduct.conn.UserInfoPost;
import com.lc.optimalproduct.dialog.AreaListDialog;
import com.lc.optimalproduct.dialog.HeaderDialog;
import com.lc.optimalproduct.entity.MyAddressItem;
import com.lc.optimalproduct.entity.UserInfoResult;
import com.lc.optimalproduct.eventbus.AreaInfoEvent;
import com.lc.optimalproduct.utils.FileUtilcll;
import com.lc.optimalproduct.utils.ImageUtils;
import com.lc.optimalproduct.utils.PhotoUtils;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的银行卡
 */
public class MyBankActivity extends BasePictureActivity {

    /**
     * These views are bound by id through MyBankActivity_ViewBinding, so each id must
     * exist in activity_my_bank_layout or binding throws.
     */
    @BindView(R.id.bank_username_et)
    TextView bankUsernameEt;
    @BindView(R.id.bank_cardid_et)
    EditText bankCardidEt;
    @BindView(R.id.card_bankname_et)
    EditText cardBanknameEt;
    @BindView(R.id.card_id_et)
    TextView cardIdEt;
    @BindView(R.id.account_save_tv)
    TextView saveTv;

    @BindView(R.id.bank_zm)
    ImageView bankZm;
    @BindView(R.id.bank_fm)
    ImageView bankFm;
    @BindView(R.id.bank_cardid_name)
    EditText bankCardidName;
    @BindView(R.id.card_phone_et)
    EditText cardPhoneEt;
    @BindView(R.id.update_tv)
    TextView update_tv;

    private HeaderDialog headerDialog;
    private String uploadedPath = "";
    /**
     * Which image slot a pick or upload targets: "1" is bankZm, "2" is bankFm. Result callbacks
     * read it when they run; an upload carries it as its type from when it started.
     */
    private String types = "0";

    private MyAddressItem addressItem;
    private AreaListDialog areaListDialog;
    /**
     * Each pair holds the display value from the server, which may contain "*", and the matching
     * true value; save compares the field text with the first to decide which one to send.
     */
    private String id_card, id_card_true;
    private String bank_card, bank_card_true;
    private String card_owner, card_owner_true;
    private String bank_branch;
    private String bank_phone;
    private String carrier;
    private String province;
    private String city;
    private String county;
    private int type_code;

    /**
     * Fixed paths: each camera capture overwrites photo.jpg, and saveBitmap always writes
     * crop_photo.jpg.
     */
    private File fileUri = new File(BaseApplication.FILE_FOLDER_NAME + "photo.jpg");
    private File fileCropUri = new File(BaseApplication.FILE_FOLDER_NAME + "crop_photo.jpg");

    private String image1;
    private String image2;
    /**
     * Server flag read in infoPost: 0 hides update_tv, and any other value shows it.
     */
    private int show_button;
    /**
     * Loads the saved card data. It runs on layout init and again in every onResume, so it also
     * fills fields left empty after the camera, picker or web page returns.
     */
    private UserInfoPost infoPost = new UserInfoPost(new AsyCallBack<UserInfoResult>() {
        @Override
        public void onSuccess(String toast, int type, UserInfoResult info) throws Exception {
            Log.e("sadssafsfa", BaseApplication.basePreferences.readUid());
            // id_card is taken before the code check, so it is replaced even when the response
            // code is nonzero.
            id_card = info.data.id_card;
            if (info.code == 0) {
                bank_card = info.data.bank_card;
                id_card_true = info.data.id_card_true;
                bank_card_true = info.data.bank_card_true;
                card_owner_true = info.data.card_owner_true;
                card_owner = info.data.card_owner;
                bank_branch = info.data.bank_branch;
                bank_phone = info.data.bank_phone;
                image1 = info.data.image1;
                image2 = info.data.image2;
                show_button = info.data.show_button;
                if (show_button == 0) {
                    update_tv.setVisibility(View.GONE);
                } else {
                    update_tv.setVisibility(View.VISIBLE);
                }
                // Each view is written only for a non-empty server value and only while it is
                // empty, so a refresh never overwrites text the user has typed or an image the
                // user has uploaded.
                if (!TextUtils.isEmpty(info.data.card_owner) && bankUsernameEt.length() == 0){
                    bankUsernameEt.setText(info.data.card_owner);
                }
                if (!TextUtils.isEmpty(info.data.bank_card) && bankCardidEt.length() == 0){
                    bankCardidEt.setText(info.data.bank_card);
                }

                if (!TextUtils.isEmpty(info.data.bank_name) && bankCardidName.length() == 0){
                    bankCardidName.setText(info.data.bank_name);
                }

                if (!TextUtils.isEmpty(info.data.bank_name) && cardBanknameEt.length() == 0){
                    cardBanknameEt.setText(info.data.bank_name);
                }

                if (!TextUtils.isEmpty(info.data.bank_phone) && cardPhoneEt.length() == 0){
                    cardPhoneEt.setText(info.data.bank_phone);
                }

                if (!TextUtils.isEmpty(info.data.image1) && updateBankInfoPost.image1 == null){
                    GlideLoader.getInstance().get(context,info.data.image1, bankZm);
                }

                if (!TextUtils.isEmpty(info.data.image2) && updateBankInfoPost.image2 == null){
                    GlideLoader.getInstance().get(context,info.data.image2, bankFm);
                }

                if (!TextUtils.isEmpty(info.data.id_card) && cardIdEt.length() == 0){
                    cardIdEt.setText(info.data.id_card);
                }
            }

        }
    });

    /**
     * Sends the edited card data. Only onViewClicked fills its text fields, and image1 and image2
     * are set only by the upload callback. A zero code shows a toast and finishes the activity;
     * any other code shows the server message.
     */
    private AddEmployeeInfoPost updateBankInfoPost = new AddEmployeeInfoPost(new AsyCallBack<AddEmployeeBean>() {
        @Override
        public void onSuccess(String toast, int type, AddEmployeeBean info) throws Exception {
            if (info.getCode() == 0) {
                ToastUtils.showShort("信息提交成功");
                finish();
            } else {
                ToastUtils.showShort(info.getMsg());
            }
        }
    });

    /**
     * Looks up the bank name for a card number: a zero code writes the returned name into
     * bankCardidName, and otherwise the server message is shown.
     */
    private BankNameInfoPost bankNameInfoPost = new BankNameInfoPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult info) throws Exception {
            if (info.code == 0) {
                bankCardidName.setText(info.data);
            } else {
                ToastUtils.showShort(info.msg);
            }
        }
    });
    /**
     * Receives the server path of an uploaded image; on code zero it prefixes the path with a
     * fixed host to form the URL that is previewed and later submitted. A nonzero code leaves
     * everything unchanged.
     */
    private UploadImgPost uploadImgPost = new UploadImgPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            if (result.code == 0) {
                uploadedPath = result.data;
                // The URL goes to the slot the upload was started for, even if the user has
                // tapped the other image since.
                if (type == 1) {
                    image1 = "http://app.example" + uploadedPath;
                    updateBankInfoPost.image1 = image1;
                    GlideLoader.getInstance().get(context, image1, bankZm);
                }
                if (type == 2) {
                    image2 = "http://app.example" + uploadedPath;
                    updateBankInfoPost.image2 = image2;
                    GlideLoader.getInstance().get(context, image2, bankFm);
                }
            }

        }
    });

    /**
     * Asks the server for a page URL; on code zero it opens WebViewJsActivty with that URL, and
     * any other code does nothing.
     */
    private AddEmployeesPost addEmployeesPost = new AddEmployeesPost(new AsyCallBack<AddEmployeeBean>() {
        @Override
        public void onSuccess(String toast, int type, AddEmployeeBean info) throws Exception {
            if (info.getCode() == 0) {
                String url = info.url;

                startActivity(new Intent(context, WebViewJsActivty.class).putExtra("url", url).putExtra("name", "合规资料完善"));
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_bank_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first because the focus listener and the infoPost callback both use
        // the bound views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onAreaEvent receives nothing without it.
        EventBus.getDefault().register(this);
        setTitleName(R.string.my_bank);
        // Read once here; initUpDate compares it to choose between getAlbum and startAlbum.
        carrier = Build.MANUFACTURER;
        cardBanknameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus triggers a lookup, and only for a card number of at least 16
                // characters after trimming: a 15-digit entry sends nothing, while a 16-digit one
                // sends a request each time the branch field gets focus.
                if (hasFocus) {
                    String bank_card = bankCardidEt.getEditableText().toString().trim();
                    if (bank_card.length() < 16) {
                        return;
                    }
                    bankNameInfoPost.bank_card = bank_card;
                    bankNameInfoPost.execute();
                }
            }
        });
        infoPost.execute();
    }

    @OnClick({R.id.account_save_tv, R.id.bank_zm, R.id.bank_fm, R.id.update_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_save_tv:
                // Fields are checked from top to bottom, and the first failure shows a toast and
                // returns, so nothing is sent until all six pass; an empty field shows its own
                // hint as the message.
                String card_true_user = bankUsernameEt.getText().toString().trim();
                String id_card_user = cardIdEt.getText().toString();
                String bank_card_user = bankCardidEt.getEditableText().toString().trim();
                String bank_name_user = bankCardidName.getText().toString();
                String bank_branch_user = cardBanknameEt.getEditableText().toString().trim();
                String bank_phone_user = cardPhoneEt.getText().toString();
                if (card_true_user.length() == 0) {
                    ToastUtils.showShort(bankUsernameEt.getHint().toString());
                    return;
                }else if (!card_true_user.equals(card_owner) && card_true_user.contains("*")){
                    ToastUtils.showShort("请输入正确的姓名");
                    return;
                }
                if (id_card_user.length() == 0) {
                    ToastUtils.showShort(cardIdEt.getHint().toString());
                    return;
                }else if (!id_card_user.equals(id_card) && id_card_user.contains("*")){
                    ToastUtils.showShort("请输入正确的身份证号");return;
                }
                if (bank_card_user.length() == 0) {
                    ToastUtils.showShort(bankCardidEt.getHint().toString());
                    return;
                } else if (!bank_card_user.equals(bank_card) && bank_card_user.contains("*")){
                    ToastUtils.showShort("请输入正确的银行卡号");return;
                }
                // This field and the two after it are checked only for emptiness, with no mask
                // test.
                if (bank_name_user.length() == 0) {
                    ToastUtils.showShort(bankCardidName.getHint().toString());
                    return;
                }
                if (bank_branch_user.length() == 0) {
                    ToastUtils.showShort(cardBanknameEt.getHint().toString());
                    return;
                }
                if (bank_phone_user.length() == 0) {
                    ToastUtils.showShort(cardPhoneEt.getHint().toString());
                    return;
                }
                // An unchanged masked field is sent as the server's true value, and an edited one
                // is sent as typed; for example, a bank_card of "6222****1234" left as it is sends
                // bank_card_true.
                if (card_true_user.equals(card_owner)) {
                    updateBankInfoPost.card_owner = card_owner_true;
                } else {
                    updateBankInfoPost.card_owner = card_true_user;
                }

                if (id_card_user.equals(id_card)) {
                    updateBankInfoPost.id_card = id_card_true;
                } else {
                    updateBankInfoPost.id_card = id_card_user;
                }

                if (bank_card_user.equals(bank_card)) {
                    updateBankInfoPost.bank_card = bank_card_true;
                } else {
                    updateBankInfoPost.bank_card = bank_card_user;
                }
                // bank_name on the request takes the cardBanknameEt text; the bankCardidName text
                // is only checked above.
                updateBankInfoPost.bank_name = bank_branch_user;
                updateBankInfoPost.bank_phone = bank_phone_user;
                updateBankInfoPost.execute();
                break;
            // types must be set before the dialog opens, because the result handlers read it later
            // to pick the image view and the upload type.
            case R.id.bank_zm:
                types = "1";
                initUpDate(types);
                break;
            case R.id.bank_fm:
                types = "2";
                initUpDate(types);
                break;
            case R.id.update_tv:
                addEmployeesPost.execute();
                break;
        }
    }

    /**
     * Builds a new HeaderDialog on each call and replaces the reference, so onDestroy can dismiss
     * only the latest one.
     */
    private void initUpDate(String type) {
        headerDialog = new HeaderDialog(context) {
            @Override
            protected void onAlbum() {
                // When the manufacturer string matches this value, getAlbum sends an ACTION_PICK
                // intent with request 201; otherwise the base class's startAlbum runs.
                if (carrier.equals("Meizu")) {
                    getAlbum(bankZm);
                } else {
                    startAlbum();
                }

            }

            @Override
            protected void onCamera() {
                // Request code 100 ties this call to the @PermissionSuccess(requestCode = 100)
                // method, which runs once the permission is granted.
                PermissionGen.needPermission(MyBankActivity.this, 100, Manifest.permission.CAMERA);
            }

        };
        headerDialog.show();
    }


    private Uri cropImageUri;
    private Uri imageUri;
    public static final int CODE_CAMERA_REQUEST = 0xa1;         //拍照的请求码
    private static final int CODE_RESULT_REQUEST = 0xa2;        //裁剪的请求码

    /**
     * Stores the area names from an AreaInfoEvent posted on the default bus.
     */
    @Subscribe
    public void onAreaEvent(AreaInfoEvent event) {
        province = event.province_name;
        city = event.city_name;
        county = event.county_name;
    }


    /**
     * Starts the system image picker; its result comes back to onActivityResult under request code
     * 201.
     */
    public void getAlbum(View v) {

        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, 201);
    }


    @Override
    protected AppCrop getCrop() {
        try {
            return new AppCrop().setCrop(false);
        } catch (Exception ex) {
            ToastUtils.showShort("剪裁-失败");
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(MyBankActivity.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onCamera() {


        if (PhotoUtils.hasSdcard()) {
            imageUri = Uri.fromFile(fileUri);
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(MyBankActivity.this, getPackageName() + ".fileprovider", fileUri);
            }
            PhotoUtils.takePicture(MyBankActivity.this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            UtilToast.show("设备没有SD卡");
        }
    }

    @Override
    protected void resultPhotoPath(ImageView photoImg, String photoPath) {
        try {
            Log.e("resultPhotoPath: ", photoPath);
            if (types.equals("1")) {
                GlideLoader.getInstance().get(context, photoPath, bankZm);
            } else {
                GlideLoader.getInstance().get(context, photoPath, bankFm);
            }
            uploadImgPost.file = new File(photoPath);
            uploadImgPost.execute(MyBankActivity.this, Integer.parseInt(types), photoPath);

        } catch (Exception e) {
            ToastUtils.showShort("Exception");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result records cropImageUri and hands the photo on like an album pick.
        if (requestCode == CODE_CAMERA_REQUEST && resultCode == RESULT_OK) {  // 拍照返回
            // cropImageUri is set only here, and the crop branch below reads it.
            cropImageUri = Uri.fromFile(fileUri);
            resultPhotoPath(null, fileUri.getPath());
        } else if (requestCode == CODE_RESULT_REQUEST && resultCode == RESULT_OK) {  // 裁剪返回
            // Turns cropImageUri into a file path, then previews and uploads it the same way as
            // resultPhotoPath.
            String path = ImageUtils.getRealFilePath(MyBankActivity.this, cropImageUri);
            if (types.equals("1")) {
                GlideLoader.getInstance().get(context, path, bankZm);
            } else {
                GlideLoader.getInstance().get(context, path, bankFm);
            }

            Log.e("onActivityResult-path: ", path);
            uploadImgPost.file = new File(path);
            uploadImgPost.execute(MyBankActivity.this, Integer.parseInt(types), path);
        } else if (requestCode == 201 && resultCode == RESULT_OK) {  // 从相册选择返回
            if (data == null) {
                return;
            }
            data.getData();
        } else if (requestCode == 2000 && resultCode == RESULT_OK) { // 截图后的回调
            // Request 2000 carries the bitmap in the "data" extra; it is saved to a file because
            // the upload takes a File, then shown and uploaded with the current types.
            Bitmap photo = data.getParcelableExtra("data");
            String icon_fileName = "crop_photo.jpg";
            String localPath = FileUtilcll.saveFile(MyBankActivity.this, icon_fileName, photo);
            System.out.println("----------路径----------" + localPath);
            if (types.equals("1")) {
                bankZm.setImageBitmap(photo);
            } else {
                bankFm.setImageBitmap(photo);
            }

            uploadImgPost.file = new File(localPath);
            uploadImgPost.execute(MyBankActivity.this, Integer.parseInt(types), localPath);

        }
    }

    /**
     * Decodes the content behind the Uri into a bitmap and rewrites it through saveBitmap,
     * returning the Uri of the crop file; it returns null if the stream cannot be opened or read.
     */
    private Uri convertUri(Uri uriFile) {
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(uriFile);
            Bitmap bm = BitmapFactory.decodeStream(is);
            is.close();
            return saveBitmap(bm, "temp");
        } catch (FileNotFoundException e) {

            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates the folder if it is missing (mkdir creates only the last level), writes the bitmap
     * as PNG to fileCropUri and returns its file Uri, or null on an I/O error. PNG is lossless, so
     * the quality value 80 has no effect.
     */
    private Uri saveBitmap(Bitmap bm, String picName) {
        File mediaStorageDir = new File(BaseApplication.FILE_FOLDER_NAME);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        try {
            FileOutputStream out = new FileOutputStream(fileCropUri);
            bm.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.flush();
            out.close();
            return Uri.fromFile(fileCropUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        infoPost.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus and dismisses any open dialog so no dialog window outlives the
        // activity.
        EventBus.getDefault().unregister(this);
        if (areaListDialog != null && areaListDialog.isShowing()) {
            areaListDialog.dismiss();
        }
        if (headerDialog != null && headerDialog.isShowing()) {
            headerDialog.dismiss();
        }
    }
}
