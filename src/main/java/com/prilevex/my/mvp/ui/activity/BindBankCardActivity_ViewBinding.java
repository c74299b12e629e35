/*
 * Binds BindBankCardActivity's single protocol TextView by id when created and sets it back to
 * null on unbind; unbinding twice throws.
 */
package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or is not a TextView.
    target.mProtocol = Utils.findRequiredViewAsType(source, R.id.ac_bind_bank_card_tv_protocol, "field 'mProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // The target reference is the only record of whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProtocol = null;
  }
}
