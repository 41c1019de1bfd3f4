/*
 * Connects MyBankActivity's annotated fields to views found by id, routes clicks from the four
 * clickable views to onViewClicked, and undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any given root.
 */
package com.lc.optimalproduct.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.optimalproduct.R;

public class MyBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyBankActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View saveTvClickView;
  private View bankZmClickView;
  private View bankFmClickView;
  private View updateTvClickView;

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankActivity_ViewBinding(final MyBankActivity target, View source) {
    this.target = target;

    // Each clickable view is looked up once and used both for the field cast and for the listener.
    View view;
    target.bankUsernameEt = Utils.findRequiredViewAsType(source, R.id.bank_username_et, "field 'bankUsernameEt'", TextView.class);
    target.bankCardidEt = Utils.findRequiredViewAsType(source, R.id.bank_cardid_et, "field 'bankCardidEt'", EditText.class);
    target.cardBanknameEt = Utils.findRequiredViewAsType(source, R.id.card_bankname_et, "field 'cardBanknameEt'", EditText.class);
    target.cardIdEt = Utils.findRequiredViewAsType(source, R.id.card_id_et, "field 'cardIdEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.account_save_tv, "field 'saveTv'", TextView.class);
    saveTvClickView = view;
    // Every listener calls the same onViewClicked, which tells the views apart by id; the
    // debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_zm, "field 'bankZm' and method 'onViewClicked'");
    target.bankZm = Utils.castView(view, R.id.bank_zm, "field 'bankZm'", ImageView.class);
    bankZmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_fm, "field 'bankFm' and method 'onViewClicked'");
    target.bankFm = Utils.castView(view, R.id.bank_fm, "field 'bankFm'", ImageView.class);
    bankFmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bankCardidName = Utils.findRequiredViewAsType(source, R.id.bank_cardid_name, "field 'bankCardidName'", EditText.class);
    target.cardPhoneEt = Utils.findRequiredViewAsType(source, R.id.card_phone_et, "field 'cardPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_tv, "field 'update_tv' and method 'onViewClicked'");
    target.update_tv = Utils.castView(view, R.id.update_tv, "field 'update_tv'", TextView.class);
    updateTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied first so a repeat call throws before anything is cleared.
    MyBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and listeners are set to null so neither the views nor the anonymous listeners, which
    // capture target, keep the activity reachable.
    target.bankUsernameEt = null;
    target.bankCardidEt = null;
    target.cardBanknameEt = null;
    target.cardIdEt = null;
    target.saveTv = null;
    target.bankZm = null;
    target.bankFm = null;
    target.bankCardidName = null;
    target.cardPhoneEt = null;
    target.update_tv = null;

    saveTvClickView.setOnClickListener(null);
    saveTvClickView = null;
    bankZmClickView.setOnClickListener(null);
    bankZmClickView = null;
    bankFmClickView.setOnClickListener(null);
    bankFmClickView = null;
    updateTvClickView.setOnClickListener(null);
    updateTvClickView = null;
  }
}
