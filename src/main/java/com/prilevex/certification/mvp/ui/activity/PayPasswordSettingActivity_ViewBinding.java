/*
 * Wires PayPasswordSettingActivity to its layout. The constructor looks up each required view in
 * source, casts it into the activity's field, and attaches listeners that forward focus changes,
 * text changes and clicks to the activity's handler methods. It keeps its own references to the
 * views and text watchers so that unbind can later detach exactly those listeners. unbind clears
 * the activity's fields and listeners and can run once per instance; a second call throws
 * IllegalStateException.
 */
package com.prilevex.certification.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.certification.R;
import com.prilevex.commonres.view.ClearEditText;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonres.view.NoDoubleClickButton;

public class PayPasswordSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private PayPasswordSettingActivity target;

  /**
   * Kept alongside its watcher because removeTextChangedListener needs the same watcher instance
   * that was added.
   */
  private View etPasswordView;

  private TextWatcher etPasswordTextWatcher;

  private View etPasswordAgainView;

  private TextWatcher etPasswordAgainTextWatcher;

  private View ivEyeView;

  private View btnSubmitView;

  @UiThread
  public PayPasswordSettingActivity_ViewBinding(final PayPasswordSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so layout mismatches show up at bind time.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitle.class);
    // The description lists every binding on this id and is used in the failure message.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword', method 'onFocusChange', and method 'onTextChanged'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    etPasswordView = view;
    // Both password fields share one focus handler on the activity, which tells them apart by view
    // id.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // Only onTextChanged forwards; the before and after callbacks stay empty. The activity rereads
    // both fields, so which field fired does not change the result.
    etPasswordTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain', method 'onFocusChange', and method 'onTextChanged'");
    target.etPasswordAgain = Utils.castView(view, R.id.et_password_again, "field 'etPasswordAgain'", ClearEditText.class);
    etPasswordAgainView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    etPasswordAgainTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordAgainTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on a later
    // main-thread pass, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", NoDoubleClickButton.class);
    btnSubmitView = view;
    // The submit button gets the same handler as the eye icon; onViewClicked picks the branch by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordSettingActivity target = this.target;
    // Taking target first and then nulling it makes a second unbind throw instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitle = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.ivEye = null;
    target.submit = null;

    // Listeners are removed through the stored views, not through the target fields, because those
    // fields were just set to null above.
    etPasswordView.setOnFocusChangeListener(null);
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    etPasswordAgainView.setOnFocusChangeListener(null);
    ((TextView) etPasswordAgainView).removeTextChangedListener(etPasswordAgainTextWatcher);
    etPasswordAgainTextWatcher = null;
    etPasswordAgainView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
