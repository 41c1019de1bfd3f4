/*
 * Binds the search screen's edit box, search button and result list into SearchActivity. The
 * search button's clicks go to the activity's no-argument onViewClicked. unbind clears the three
 * fields and the single listener, and it throws if it is called twice.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity; null means unbind has already run.
   */
  private SearchActivity target;

  private View view7f0904ca;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    // Kept so unbind can remove the search button's listener.
    view7f0904ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, because the activity's handler does not take the
        // clicked view.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchTv = null;
    target.recyclerView = null;

    view7f0904ca.setOnClickListener(null);
    view7f0904ca = null;
  }
}
