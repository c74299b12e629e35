/*
 * Connects SettingActivity to its layout with Butter Knife. The constructor looks up two required
 * text views and stores them in the activity's fields. It then gives each of four required views a
 * DebouncingOnClickListener that forwards to target.onClick. Each clickable view is also kept in a
 * field of its own so that unbind can remove its listener. unbind clears the activity's fields and
 * the listeners, and allows only one call.
 */
package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to mark the bindings as cleared.
   */
  private SettingActivity target;

  private View feedbackSubmitView;

  private View updatePayPwdView;

  private View versionManagerView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife fails here if the id is missing from source or is not a TextView, and the
    // description string names the field in that error.
    target.mPayPwdText = Utils.findRequiredViewAsType(source, R.id.my_ac_setting_pay_pwd_type, "field 'mPayPwdText'", TextView.class);
    target.mPayPwdTextSubmit = Utils.findRequiredViewAsType(source, R.id.my_ac_setting_pay_pwd_submit, "field 'mPayPwdTextSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_ac_setting_feedback_submit, "method 'onClick'");
    feedbackSubmitView = view;
    // This listener is one debounce layer. onClick then applies its own 500 ms per-view check
    // before any navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ac_setting_update_pay_pwd, "method 'onClick'");
    updatePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ac_setting_version_manager, "method 'onClick'");
    versionManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ac_setting_feedback_tv_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayPwdText = null;
    target.mPayPwdTextSubmit = null;

    // Each listener is removed before the field holding its view is dropped.
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
    updatePayPwdView.setOnClickListener(null);
    updatePayPwdView = null;
    versionManagerView.setOnClickListener(null);
    versionManagerView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
