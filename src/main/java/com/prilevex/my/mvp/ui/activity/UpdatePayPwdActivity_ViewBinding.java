/*
 * Connects UpdatePayPwdActivity to its layout with Butter Knife. The constructor looks up five
 * required views and stores them in the activity's fields. The forget view is found with
 * findRequiredView and then cast, because the same view also gets a DebouncingOnClickListener that
 * forwards to onViewClick. That view is kept in forgetPwdView so unbind can remove its listener.
 * unbind clears every field and the listener, and allows only one call.
 */
package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.commonres.view.UpdatePayPasswordEditText;
import com.prilevex.my.R;

public class UpdatePayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to reject a second call.
   */
  private UpdatePayPwdActivity target;

  private View forgetPwdView;

  @UiThread
  public UpdatePayPwdActivity_ViewBinding(final UpdatePayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.my_ac_update_pay_pwd_et, "field 'mEditText'", UpdatePayPasswordEditText.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.my_ac_update_pay_pwd_key_board, "field 'mKeyboard'", DBSafeNumberKeyboard.class);
    // The description string names both the field and the method, so a missing view is reported
    // for both uses.
    view = Utils.findRequiredView(source, R.id.my_ac_update_pay_pwd_forget, "field 'mForgetPwd' and method 'onViewClick'");
    // Fails if the view found is not a TextView.
    target.mForgetPwd = Utils.castView(view, R.id.my_ac_update_pay_pwd_forget, "field 'mForgetPwd'", TextView.class);
    forgetPwdView = view;
    // This listener forwards to onViewClick, which then applies its own 500 ms per-view check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.my_ac_update_pay_pwd_tv_input, "field 'mTvInput'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.my_ac_update_pay_tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePayPwdActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mKeyboard = null;
    target.mForgetPwd = null;
    target.mTvInput = null;
    target.mTvTips = null;

    // The listener is detached before the view reference is dropped.
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
