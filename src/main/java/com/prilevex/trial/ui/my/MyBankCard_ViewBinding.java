/*
 * Binds MyBankCard's views and routes clicks on back_left and btn_add to its onViewClicked. The
 * constructor stores each view in the activity's field. It also keeps the two clickable views in
 * its own fields so that unbind can remove their listeners, and unbind clears both the activity's
 * fields and those listeners.
 */
package com.prilevex.trial.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.trial.R;

public class MyBankCard_ViewBinding implements Unbinder {
  private MyBankCard target;

  private View viewBackLeft;

  private View viewBtnAdd;

  @UiThread
  public MyBankCard_ViewBinding(final MyBankCard target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_left, "field 'backLeft' and method 'onViewClicked'");
    target.backLeft = Utils.castView(view, R.id.back_left, "field 'backLeft'", ImageView.class);
    viewBackLeft = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvadd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvadd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCard target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.backLeft = null;
    target.ivDefault = null;
    target.btnAdd = null;
    target.tvadd = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    viewBackLeft.setOnClickListener(null);
    viewBackLeft = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
