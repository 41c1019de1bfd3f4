/*
 * Finds each of MyAccountActivity's eight bound views by ID, either in the decor view or in a
 * given source view, casts them, and stores them in the activity's fields. The avatar layout and
 * the save text also get click listeners that forward to onViewClicked. Their views are kept so
 * that unbind can detach those listeners. unbind nulls every field and listener, and a second call
 * throws.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View avatarLayoutView;
  private View saveView;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split so the same view can fill the field and also receive
    // the listener. Either call throws if the ID is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.my_avatar_layout, "field 'avatarLayout' and method 'onViewClicked'");
    target.avatarLayout = Utils.castView(view, R.id.my_avatar_layout, "field 'avatarLayout'", LinearLayout.class);
    avatarLayoutView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.memberNumTv = Utils.findRequiredViewAsType(source, R.id.member_num_tv, "field 'memberNumTv'", TextView.class);
    target.shareidTv = Utils.findRequiredViewAsType(source, R.id.member_shareid_tv, "field 'shareidTv'", TextView.class);
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.member_nickname_tv, "field 'nicknameEt'", EditText.class);
    target.registTimeTv = Utils.findRequiredViewAsType(source, R.id.member_regist_time_tv, "field 'registTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.account_save_tv, "field 'saveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'avatarImg'", RoundedImageView.class);
    target.member_phone_tv = Utils.findRequiredViewAsType(source, R.id.member_phone_tv, "field 'member_phone_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarLayout = null;
    target.memberNumTv = null;
    target.shareidTv = null;
    target.nicknameEt = null;
    target.registTimeTv = null;
    target.saveTv = null;
    target.avatarImg = null;
    target.member_phone_tv = null;

    // Removing the listeners drops the anonymous classes' reference to target, which would
    // otherwise keep the activity reachable from the views.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
