/*
 * Connects MedioPhoneActivity's three @BindView fields, the pager, download icon and page counter,
 * to views found by id under a root view. The one-argument constructor uses the window's decor
 * view as that root. unbind sets the fields to null and throws if called a second time.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class MedioPhoneActivity_ViewBinding implements Unbinder {
  private MedioPhoneActivity target;

  public MedioPhoneActivity_ViewBinding(MedioPhoneActivity target) {
    // The decor view is the search root, so each of the three ids must exist in the content layout
    // that was set.
    this(target, target.getWindow().getDecorView());
  }

  public MedioPhoneActivity_ViewBinding(MedioPhoneActivity target, View source) {
    this.target = target;

    target.mPhotoVpVp = Utils.findRequiredViewAsType(source, R.id.mediophoto_vp_vp, "field 'mPhotoVpVp'", ViewPager.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.photo_iv_xiazai, "field 'load'", ImageView.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
  }

  @Override
  public void unbind() {
    MedioPhoneActivity target = this.target;
    // The target is dropped before the fields are cleared, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoVpVp = null;
    target.load = null;
    target.tv_page = null;
  }
}
