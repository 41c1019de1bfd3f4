/*
 * Binds the four views of the home header row (marquee, search field, search button and banner)
 * into a HomeBannerAdapter.ViewHolder. unbind() clears the holder reference first and then nulls
 * each field.
 */
package com.lc.optimalproduct.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.view.UPMarqueeView;
import com.youth.banner.Banner;

public class HomeBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeBannerAdapter.ViewHolder target;

  public HomeBannerAdapter$ViewHolder_ViewBinding(HomeBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.home_top_upMarqueeView, "field 'upMarqueeView'", UPMarqueeView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.item_home_search_et, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.item_search_tv, "field 'searchTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    HomeBannerAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upMarqueeView = null;
    target.searchEt = null;
    target.searchTv = null;
    target.banner = null;
  }
}
