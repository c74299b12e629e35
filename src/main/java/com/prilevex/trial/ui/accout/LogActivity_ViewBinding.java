/*
 * Binds LogActivity's annotated fields to views inside a given source view and sends clicks on its
 * three clickable views to OnClick. The constructor looks up each id, assigns the matching field
 * and keeps the clickable views so unbind can later remove their listeners. unbind then nulls
 * every field and listener, and it may run only once.
 */
package com.prilevex.trial.ui.accout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.trial.R;
import com.prilevex.commonres.view.ClearEditText;
import com.prilevex.commonres.view.NoDoubleClickButton;

public class LogActivity_ViewBinding implements Unbinder {
  private LogActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View btnGetCodeView;
  private View btnLoginSubmitView;
  private View tvProtocolView;

  @UiThread
  public LogActivity_ViewBinding(LogActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field, saved for
    // unbind and given a listener.
    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", TextView.class);
    target.toolbarActionText = Utils.findRequiredViewAsType(source, R.id.toolbar_action_text, "field 'toolbarActionText'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'OnClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llTobu = Utils.findRequiredViewAsType(source, R.id.ll_tobu, "field 'llTobu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'btnLoginSubmit' and method 'OnClick'");
    target.btnLoginSubmit = Utils.castView(view, R.id.btn_login_submit, "field 'btnLoginSubmit'", NoDoubleClickButton.class);
    btnLoginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'OnClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, so a second call throws instead of touching
    // fields that are already cleared.
    LogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarClose = null;
    target.toolbarActionText = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.btnGetCode = null;
    target.llTobu = null;
    target.btnLoginSubmit = null;
    target.tvProtocol = null;

    // Removing the listeners stops the saved views from calling OnClick on LogActivity after
    // unbinding.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnLoginSubmitView.setOnClickListener(null);
    btnLoginSubmitView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
