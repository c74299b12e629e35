package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.commonres.view.DBSafeNumberKeyboard;
import com.prilevex.commonres.view.UpdatePayPasswordEditText;
import com.prilevex.my.R;

/**
 * Finds the password field, the keyboard and the tip view by id and assigns them to the activity;
 * unbind nulls them again. None of these views has a click handler, so there is no listener to
 * remove.
 */
public class ForgetPayPwdToUpdateActivity_ViewBinding implements Unbinder {
  private ForgetPayPwdToUpdateActivity target;

  @UiThread
  public ForgetPayPwdToUpdateActivity_ViewBinding(ForgetPayPwdToUpdateActivity target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.my_ac_forget_pay_pwd_update_et, "field 'mEditText'", UpdatePayPasswordEditText.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.my_ac_forget_pay_pwd_update_key_board, "field 'mKeyboard'", DBSafeNumberKeyboard.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.my_ac_forget_pay_pwd_update_tv_tip, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPayPwdToUpdateActivity target = this.target;
    // Guards against unbinding twice, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds references to views it has detached.
    target.mEditText = null;
    target.mKeyboard = null;
    target.mTvTips = null;
  }
}
