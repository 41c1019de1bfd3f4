/*
 * Binds the address edit screen's views. The constructor finds each view in source, stores it in
 * the target's field, and routes clicks on the save button and the area row to
 * target.onViewClicked through debouncing listeners. unbind clears those fields and removes both
 * listeners; it may run only once.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;
import com.fenrilio.helper.view.AppUsername;

public class UpdateAresssEditActivity_ViewBinding implements Unbinder {
  private UpdateAresssEditActivity target;

  private View editBtnView;
  private View choiceAreaLayoutView;

  public UpdateAresssEditActivity_ViewBinding(UpdateAresssEditActivity target) {
    // With no source given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAresssEditActivity_ViewBinding(final UpdateAresssEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.address_name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.address_phone_et, "field 'phoneEt'", AppUsername.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.address_area_tv, "field 'areaTv'", TextView.class);
    target.defualtCheckbox = Utils.findRequiredViewAsType(source, R.id.address_defualt_checkbox, "field 'defualtCheckbox'", CheckBox.class);
    target.addressDetailsEt = Utils.findRequiredViewAsType(source, R.id.address_details_et, "field 'addressDetailsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_edit_btn, "field 'editBtn' and method 'onViewClicked'");
    target.editBtn = Utils.castView(view, R.id.address_edit_btn, "field 'editBtn'", TextView.class);
    // The raw view is kept so that unbind can remove its listener after the target field is set to
    // null.
    editBtnView = view;
    // Butter Knife's debouncing listener drops a second click that comes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_choice_area_layout, "field 'choiceAreaLayout' and method 'onViewClicked'");
    target.choiceAreaLayout = Utils.castView(view, R.id.address_choice_area_layout, "field 'choiceAreaLayout'", LinearLayout.class);
    choiceAreaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAresssEditActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.areaTv = null;
    target.defualtCheckbox = null;
    target.addressDetailsEt = null;
    target.editBtn = null;
    target.choiceAreaLayout = null;

    editBtnView.setOnClickListener(null);
    editBtnView = null;
    choiceAreaLayoutView.setOnClickListener(null);
    choiceAreaLayoutView = null;
  }
}
