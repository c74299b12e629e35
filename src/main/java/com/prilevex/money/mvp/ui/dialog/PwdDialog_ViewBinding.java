/*
 * Butter Knife-style binder for PwdDialog. It looks up each required view in the source view,
 * stores it in the dialog's fields, and wires the back icon and forgot-password link to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.prilevex.money.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.money.R;
import com.prilevex.money.widget.PasswordEditText;

public class PwdDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null afterwards marks the bindings as cleared.
   */
  private PwdDialog target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View moneyRemenberView;

  private View moneyBackView;

  @UiThread
  public PwdDialog_ViewBinding(PwdDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", DBSafeNumberKeyboard.class);
    target.moneyEtPwd = Utils.findRequiredViewAsType(source, R.id.money_et_pwd, "field 'moneyEtPwd'", PasswordEditText.class);
    // The view is found once and then cast, because the same view serves both a field and a click
    // handler.
    view = Utils.findRequiredView(source, R.id.money_remenber, "field 'moneyRemenber' and method 'onViewClicked'");
    target.moneyRemenber = Utils.castView(view, R.id.money_remenber, "field 'moneyRemenber'", TextView.class);
    moneyRemenberView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_back, "field 'moneyBack' and method 'onViewClicked'");
    target.moneyBack = Utils.castView(view, R.id.money_back, "field 'moneyBack'", ImageView.class);
    moneyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyNum = null;
    target.moneyEtPwd = null;
    target.moneyRemenber = null;
    target.moneyBack = null;
    target.error = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them this binder, alive.
    moneyRemenberView.setOnClickListener(null);
    moneyRemenberView = null;
    moneyBackView.setOnClickListener(null);
    moneyBackView = null;
  }
}
