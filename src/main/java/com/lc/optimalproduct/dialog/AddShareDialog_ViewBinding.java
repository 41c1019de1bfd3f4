/*
 * ButterKnife binding for AddShareDialog. It looks up its four views by id and assigns them to the
 * dialog's fields, and unbind() sets them to null again.
 */
package com.lc.optimalproduct.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class AddShareDialog_ViewBinding implements Unbinder {
  private AddShareDialog target;

  @UiThread
  public AddShareDialog_ViewBinding(AddShareDialog target) {
    // With no root given, views are searched in the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShareDialog_ViewBinding(AddShareDialog target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing or the view isn't a TextView, naming the
    // field in the message.
    target.shareTitleTv = Utils.findRequiredViewAsType(source, R.id.share_title_tv, "field 'shareTitleTv'", TextView.class);
    target.uidEt = Utils.findRequiredViewAsType(source, R.id.share_uid_et, "field 'uidEt'", EditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.share_cancel_tv, "field 'cancelTv'", TextView.class);
    target.affirmTv = Utils.findRequiredViewAsType(source, R.id.share_affirm_tv, "field 'affirmTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddShareDialog target = this.target;
    // A second unbind() fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTitleTv = null;
    target.uidEt = null;
    target.cancelTv = null;
    target.affirmTv = null;
  }
}
