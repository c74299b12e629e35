/*
 * Binds the password-recovery screen's views by id onto its fields and routes clicks on the
 * countdown label to onViewClick through a debouncing listener. unbind reverses all of it and may
 * be called only once.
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
import com.prilevex.my.R;
import com.prilevex.my.mvp.ui.widget.CodeInputEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept separately because unbind must remove the click listener from this view after the
   * activity's own fields are nulled.
   */
  private View countDownView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.my_ac_forget_pwd_edit_text, "field 'mEditText'", CodeInputEditText.class);
    view = Utils.findRequiredView(source, R.id.my_ac_forget_pwd_count_down, "field 'mTvCountDown' and method 'onViewClick'");
    target.mTvCountDown = Utils.castView(view, R.id.my_ac_forget_pwd_count_down, "field 'mTvCountDown'", TextView.class);
    countDownView = view;
    // A debouncing listener drops repeated taps that arrive close together before onViewClick is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTip = Utils.findRequiredViewAsType(source, R.id.my_ac_forget_pwd_tip, "field 'mTip'", TextView.class);
    target.mSendRemind = Utils.findRequiredViewAsType(source, R.id.my_ac_forget_pwd_send_remind, "field 'mSendRemind'", TextView.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.my_ac_forget_pwd_key_board, "field 'mKeyboard'", DBSafeNumberKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind call fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTvCountDown = null;
    target.mTip = null;
    target.mSendRemind = null;
    target.mKeyboard = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    countDownView.setOnClickListener(null);
    countDownView = null;
  }
}
