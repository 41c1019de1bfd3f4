/*
 * Binds one member row per MemberItem into item_member_view. The avatar is loaded through
 * GlideLoader, and the name, level badge, member number and creation time are written. The level
 * then picks the badge background and whether the second panel showing the parent member is
 * visible. The badge reads "V" plus user_status plus a suffix, so a status of "2" displays as V2
 * followed by that suffix.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.MemberItem;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<MemberItem, BaseViewHolder> {

    /**
     * Held only so GlideLoader can be given a context for each avatar load.
     */
    private Context context;

    public MemberListAdapter(Context context, List<MemberItem> dataList) {
        super(R.layout.item_member_view, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberItem item) {
        TextView userLevelTv = helper.getView(R.id.item_member_level_tv);
        LinearLayout parentLayout2 = helper.getView(R.id.item_grade_layout2);

        // An avatar that contains an http: or https: scheme is loaded as it is. Any other value is
        // treated as a path and has the fixed host prefix put before it, so "/a.png" becomes the
        // prefix followed by "/a.png". avatar must be non-null, since contains is called on it.
        if(item.avatar.contains("http:") || item.avatar.contains("https:")) {
            GlideLoader.getInstance().get( context  , item.avatar , helper.getView(R.id.item_member_avatar_img));
        } else  {
            GlideLoader.getInstance().get( context  , "http://shop.example" +item.avatar , helper.getView(R.id.item_member_avatar_img));
        }
        helper.setText(R.id.item_member_name_tv ,  item.nickname);
        userLevelTv.setText("V"+item.user_status+"会员");
        helper.setText(R.id.item_member_ID_tv  , "会员号: "+item.user_no);
        // Concatenating with an empty string turns create_time into text whatever its type, and a
        // null shows as "null".
        helper.setText(R.id.item_member_createtime_tv , ""+item.create_time);

        //如果是V1会员
       if(item.user_status.equals("1")) {
           // user_status must be non-null for equals. Status "1" gets the main-colour badge and
           // hides the parent panel.
           userLevelTv.setBackgroundResource(R.drawable.btn_maincolor_corner20);
           parentLayout2.setVisibility(View.GONE);
       } else {
           // Every other status shows the parent panel. Its labels are written even when p_user_no
           // or p_nickname is empty, so a recycled row never keeps an earlier parent's values.
           userLevelTv.setBackgroundResource(R.drawable.btn_yellow_bg20);
           parentLayout2.setVisibility(View.VISIBLE);
           helper.setText(R.id.item_member_ID_tv2 , !TextUtils.isEmpty(item.p_user_no)? "V1会员号: "+item.p_user_no:"V1会员号: ");
           helper.setText(R.id.item_member_nickname_tv2 , !TextUtils.isEmpty(item.p_nickname)? "昵称："+item.p_nickname: "昵称：");
       }

    }

}
