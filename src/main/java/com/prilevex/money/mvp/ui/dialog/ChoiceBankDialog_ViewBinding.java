/*
 * Binds the bank-choice dialog's title, know, list and close views by id. Clicks on the know and
 * close views go to onViewClicked through debouncing listeners. Those two views are kept so unbind
 * can detach their listeners and null the dialog's fields. unbind may run only once.
 */
package com.prilevex.money.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.money.R;

/**
 * 银行卡选择dialog
 */
public class ChoiceBankDialog_ViewBinding implements Unbinder {
  private ChoiceBankDialog target;

  private View viewMoneyKnow;

  private View viewMoneyClose;

  @UiThread
  public ChoiceBankDialog_ViewBinding(final ChoiceBankDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast into its field, kept for unbind, then given a
    // listener.
    View view;
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", TextView.class);
    // The error message names both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.money_know, "field 'moneyKnow' and method 'onViewClicked'");
    target.moneyKnow = Utils.castView(view, R.id.money_know, "field 'moneyKnow'", TextView.class);
    viewMoneyKnow = view;
    // A debouncing listener ignores a click that follows another before clicks are re-enabled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.moneyRv = Utils.findRequiredViewAsType(source, R.id.money_rv, "field 'moneyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.money_close, "field 'moneyClose' and method 'onViewClicked'");
    target.moneyClose = Utils.castView(view, R.id.money_close, "field 'moneyClose'", ImageView.class);
    viewMoneyClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceBankDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTitle = null;
    target.moneyKnow = null;
    target.moneyRv = null;
    target.moneyClose = null;

    // Detaching the listeners stops the views from holding the dialog through the anonymous
    // classes.
    viewMoneyKnow.setOnClickListener(null);
    viewMoneyKnow = null;
    viewMoneyClose.setOnClickListener(null);
    viewMoneyClose = null;
  }
}
