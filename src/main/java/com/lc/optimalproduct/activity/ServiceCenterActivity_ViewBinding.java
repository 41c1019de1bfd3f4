/*
 * Binds the four service center row layouts into ServiceCenterActivity and makes each of them
 * forward clicks to the activity's onViewClicked with the clicked view, which the activity
 * switches on by id. Each clickable view is also saved in its own field so unbind can detach its
 * listener. unbind nulls the four layout fields and the four listeners, and it throws if called a
 * second time.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity for unbind; set to null once the bindings are cleared.
   */
  private ServiceCenterActivity target;

  /**
   * These four fields each keep one row's view, so unbind can still reach it after the activity's
   * layout fields are nulled.
   */
  private View view7f0904d0;

  private View view7f0904d1;

  private View view7f0904d3;

  private View view7f0904d2;

  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each row is found once and then both cast into its field and given a debouncing listener,
    // which ignores quick repeat taps.
    view = Utils.findRequiredView(source, R.id.service_company_layout, "field 'companyLayout' and method 'onViewClicked'");
    target.companyLayout = Utils.castView(view, R.id.service_company_layout, "field 'companyLayout'", LinearLayout.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_contact_layout, "field 'contactLayout' and method 'onViewClicked'");
    target.contactLayout = Utils.castView(view, R.id.service_contact_layout, "field 'contactLayout'", LinearLayout.class);
    view7f0904d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_welfare_layout, "field 'welfareLayout' and method 'onViewClicked'");
    target.welfareLayout = Utils.castView(view, R.id.service_welfare_layout, "field 'welfareLayout'", LinearLayout.class);
    // The welfare row goes into view7f0904d3 and the guide row into view7f0904d2. unbind releases
    // each through the same field.
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_guide_layout, "field 'guideLayout' and method 'onViewClicked'");
    target.guideLayout = Utils.castView(view, R.id.service_guide_layout, "field 'guideLayout'", LinearLayout.class);
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCenterActivity target = this.target;
    // Rejects a second unbind, because the views and the target are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyLayout = null;
    target.contactLayout = null;
    target.welfareLayout = null;
    target.guideLayout = null;

    // Listeners are removed through the saved references, since the layout fields above are
    // already null.
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
  }
}
