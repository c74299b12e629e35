/*
 * Connects BankCardManagerActivity to its layout: it looks up the recycler view and the no-data
 * container by id and assigns them to the activity's fields, and it routes clicks on the button
 * through a DebouncingOnClickListener to onViewClick. unbind reverses all of this once, clearing
 * the fields and the click listener. Each lookup fails at bind time if its id is missing or has
 * the wrong type, instead of leaving a null field.
 */
package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class BankCardManagerActivity_ViewBinding implements Unbinder {
  private BankCardManagerActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View btnView;

  @UiThread
  public BankCardManagerActivity_ViewBinding(final BankCardManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_ac_bank_card_manager_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataRoot = Utils.findRequiredViewAsType(source, R.id.my_ac_bank_card_manager_no_data_root, "field 'mNoDataRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_ac_bank_card_manager_tv_btn, "method 'onViewClick'");
    btnView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManagerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even an exception later in this method leaves the
    // binding marked as cleared.
    this.target = null;

    target.mRecyclerView = null;
    target.mNoDataRoot = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
