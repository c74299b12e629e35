/*
 * Connects the three action views of BankCardManagerDialog's layout to its OnViewClicked method
 * and can undo that connection. The constructor looks up each required view by id, keeps it in a
 * field and installs a listener that forwards the click. unbind clears the target and every
 * listener, and may run only once.
 */
package com.prilevex.my.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class BankCardManagerDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as released.
   */
  private BankCardManagerDialog target;

  private View mainView;

  private View deleteView;

  private View dismissView;

  @UiThread
  public BankCardManagerDialog_ViewBinding(final BankCardManagerDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the string names the binding in that error.
    view = Utils.findRequiredView(source, R.id.my_dialog_bank_card_manager_main, "method 'OnViewClicked'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dialog_bank_card_manager_delete, "method 'OnViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dialog_bank_card_manager_dismiss, "method 'OnViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the references to the dialog held by the forwarding listeners.
    mainView.setOnClickListener(null);
    mainView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
