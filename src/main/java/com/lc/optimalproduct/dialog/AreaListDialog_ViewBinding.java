/*
 * Wires an AreaListDialog to its layout: it finds the close image and the area RecyclerView by id
 * under a root view, stores them in the dialog's fields, and sends close-image clicks to the
 * dialog's onViewClicked through a debouncing listener. unbind undoes this and works once.
 */
package com.lc.optimalproduct.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class AreaListDialog_ViewBinding implements Unbinder {
  private AreaListDialog target;

  private View closeImgView;

  /**
   * Uses the dialog window's decor view as the root, so the content view must already be set or
   * the required-view lookups fail.
   */
  public AreaListDialog_ViewBinding(AreaListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaListDialog_ViewBinding(final AreaListDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_close_img, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.dialog_close_img, "field 'closeImg'", ImageView.class);
    // Kept so unbind can detach the click listener once the dialog's field is cleared.
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_area_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.recyclerView = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
