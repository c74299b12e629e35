/*
 * Connects ChooseBankDialog's three view fields to the layout and routes taps on the close and
 * confirm views to onViewClicked. unbind undoes both. The clicked views are kept in closeView and
 * sureView so unbind can detach their listeners after the target is released.
 */
package com.prilevex.certification.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.certification.R;

public class ChooseBankDialog_ViewBinding implements Unbinder {
  private ChooseBankDialog target;

  private View closeView;
  private View sureView;

  @UiThread
  public ChooseBankDialog_ViewBinding(final ChooseBankDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivClose field and the click listener. It fails if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // posted frame, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bank_list, "field 'rvBankList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankDialog target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSure = null;
    target.rvBankList = null;

    // Listeners are removed so the views no longer hold the callback that points back to the
    // dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
