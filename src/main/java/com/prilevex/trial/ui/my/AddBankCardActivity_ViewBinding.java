/*
 * Wires AddBankCardActivity's fifteen view fields and its click handling to an inflated layout,
 * and later undoes that. The constructor finds each view by id and assigns it; the three clickable
 * views, the bank picker row, the SMS button and the submit button, also get a listener that
 * forwards to the target's OnClick, and each of them is kept in a private field. unbind nulls the
 * target's fields, removes those three listeners and drops the kept views, and it may run only
 * once per binding.
 */
package com.prilevex.trial.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.trial.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Kept separately so unbind can still remove the listener after the target's field has been
   * nulled.
   */
  private View rlAddYhkView;

  private View tvSmsView;

  private View tvSubmitView;

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found first, then cast and stored, then given its listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", TextView.class);
    target.toolbarActionText = Utils.findRequiredViewAsType(source, R.id.toolbar_action_text, "field 'toolbarActionText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.acBindBankCardCloseTip = Utils.findRequiredViewAsType(source, R.id.ac_bind_bank_card_close_tip, "field 'acBindBankCardCloseTip'", ImageView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_add_yhk, "field 'rlAddYhk' and method 'OnClick'");
    target.rlAddYhk = Utils.castView(view, R.id.rl_add_yhk, "field 'rlAddYhk'", RelativeLayout.class);
    rlAddYhkView = view;
    // The debouncing listener drops repeat taps that arrive before clicks are re-enabled on the
    // main thread, so a fast double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share OnClick, which tells them apart by view id.
        target.OnClick(v);
      }
    });
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'OnClick'");
    target.tvSms = Utils.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.acBindBankCardTvProtocol = Utils.findRequiredViewAsType(source, R.id.ac_bind_bank_card_tv_protocol, "field 'acBindBankCardTvProtocol'", TextView.class);
    target.etidcard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etidcard'", EditText.class);
    target.etname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarClose = null;
    target.toolbarActionText = null;
    target.toolbar = null;
    target.acBindBankCardCloseTip = null;
    target.tvBankCard = null;
    target.rlAddYhk = null;
    target.etCardNumber = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvSms = null;
    target.tvSubmit = null;
    target.acBindBankCardTvProtocol = null;
    target.etidcard = null;
    target.etname = null;

    // The anonymous listeners capture the target, so they are removed here to keep the views from
    // holding the activity after unbinding.
    rlAddYhkView.setOnClickListener(null);
    rlAddYhkView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
