/*
 * Stores the app's user, location, search and flag values in a preference store named
 * "OptimalProduct", with a save method and a read method for each key. When a key was never saved,
 * a read falls back to a default: an empty string for text, false for flags, and fixed coordinates
 * for latitude and longitude.
 */
package com.lc.optimalproduct;

import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.app.AppPreferences;

public class BasePreferences extends AppPreferences {

    public BasePreferences(AppApplication application) {
        super("OptimalProduct");
    }

    public void saveIsGuide(boolean isGuide) {
        // Set to true by BaseApplication on each app launch, and again when the guide's enter
        // button is pressed.
        putBoolean("is_guide", isGuide);
    }

    public boolean readIsGuide() {
        return getBoolean("is_guide", false);
    }

    /**
     * 是否已同意协议
     */
    public boolean readIsAgreement() {
        return getBoolean("IsAgreement", false);
    }

    public void saveIsAgreement(boolean IsAgreement) {
        putBoolean("IsAgreement", IsAgreement);
    }


    /**
     * 保存我头像
     */
    public void saveAvatar(String avatar) {
        putString("avatar", avatar);
    }

    public String readAvatar() {
        return getString("avatar", "");
    }

    /**
     * 保存用户名
     */
    public void saveUsername(String userName) {
        putString("username", userName);
    }

    /**
     * @return 返回用户名
     */
    public String readUsername() {
        return getString("username", "");
    }

    /**
     * 保存 uid
     */
    public void saveUid(String uid) {
        putString("uid", uid);
    }

    /**
     * @return 返回 uid
     */
    public String readUid() {
        return getString("uid", "");
    }
    /**
     * 保存 用户昵称 nickname
     */
    public void saveNickName(String nickName) {
        putString("nickname", nickName);
    }

    /**
     * @return 返回 用户昵称 nickname
     */

    public String readNickName() {
        return getString("nickname", "");
    }

    /**
     * 保存 纬度!
     */
    public void saveLat(String lat) {
        putString("lat", lat);
    }
    public String readLat() {
        // Returns a fixed coordinate string rather than an empty one until saveLat has stored a
        // value; readLng works the same way.
        return getString("lat", "45.776626");
    }


    /**
     * 保存 经度!
     */
    public void saveLng(String lng) {
        putString("lng", lng);
    }
    public String readLng() {
        return getString("lng", "126.643189");
    }

    /**
     * 保存 定位信息!
     */
    public void saveCity(String city) {
        putString("city", city);
    }
    public String readCity() {
        return getString("city", "");
    }

    /**
     * 保存 定位具体信息
     */
    public void saveAddress(String address) {
        putString("address", address);
    }
    public String readAddress() {
        return getString("address", "");
    }

    /**
     * 保存 微信绑定状态
     */
    public void saveBindWX(boolean bindWX) { putBoolean("bind_wx", bindWX); }
    public boolean readBindWX() {
        return getBoolean("bind_wx", false);
    }

    /**
     * 搜索
     */
    public void saveSearch(String search) {
        // The whole search history is kept as one string under "searchList", so callers must
        // encode and decode any list themselves.
        putString("searchList", search);
    }

    public String readSearchs() {
        return getString("searchList", "");
    }


    /**
     * 保存 支付密码状态
     */
    public void saveIsPayPass(boolean isPayPass) {
        putBoolean("isPayPass", isPayPass);
    }
    public boolean readIsPayPass() {
        return getBoolean("isPayPass", false);
    }


    /**
     * 用户是否是手机号登录
     */
    public void saveIsPhoneLogin(boolean isLogin) {
        // Stored under the key "isLogin", not a name mentioning phone, so any other code reading
        // "isLogin" sees this same flag.
        putBoolean("isLogin", isLogin);
    }
    public boolean readIsPhoneLogin() {
        return getBoolean("isLogin", false);
    }

}
