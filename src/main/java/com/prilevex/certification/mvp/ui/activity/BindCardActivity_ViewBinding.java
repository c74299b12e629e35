/*
 * Connects the BindCardActivity layout to the activity's view fields and forwards clicks, focus
 * changes and text edits to its onViewClicked, onFocusChange and onTextChanged handlers. The
 * constructor finds each view in source by resource id, stores it on the target, and attaches
 * listeners. For every view that got a listener, it also keeps its own reference to that view and
 * to any TextWatcher. unbind later uses exactly those references to detach the listeners. unbind
 * may run once per instance; a second call throws.
 */
package com.prilevex.certification.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.certification.R;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonres.view.NoDoubleClickButton;
import com.prilevex.commonres.view.NoDoubleClickTextView;

public class BindCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private BindCardActivity target;

  /**
   * Kept apart from target.ivClose because unbind nulls the activity's fields first and still
   * needs the view to remove its listener; the other View fields below serve the same purpose.
   */
  private View ivCloseView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher tvNameWatcher;

  private View tvNameView;

  private View llBankView;

  private TextWatcher tvBankWatcher;

  private View tvBankView;

  private View llCardNumberView;

  private TextWatcher etCardNumberWatcher;

  private View etCardNumberView;

  private View llPhoneView;

  private TextWatcher etPhoneWatcher;

  private View etPhoneView;

  private TextWatcher etVerifidCodeWatcher;

  private View etVerifidCodeView;

  private View tvGetCodeView;

  private View submitView;

  private View tvAgreementView;

  /**
   * Must run on the main thread, since it calls view methods and attaches listeners.
   */
  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    // Views with no handler are only looked up and cast, so nothing about them is stored here for
    // unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'title'", CustomTitle.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    View view;
    // The description string appears in the error raised when the id is missing or the view has
    // the wrong type. One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before forwarding. The clicked
    // view is passed on so the single onViewClicked can tell the clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onTextChanged'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // Only onTextChanged forwards, and only the new text: start, before and count are discarded,
    // so the activity cannot tell which field changed from this call alone.
    tvNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvNameWatcher);
    // The bank row is clickable, while the bank TextView inside it is watched for text changes, so
    // setting its text also reaches onTextChanged.
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onTextChanged'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    tvBankWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvBankWatcher);
    view = Utils.findRequiredView(source, R.id.ll_card_number, "field 'llCardNumber' and method 'onViewClicked'");
    target.llCardNumber = Utils.castView(view, R.id.ll_card_number, "field 'llCardNumber'", LinearLayout.class);
    llCardNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The card number field gets both a focus listener and a text watcher. Card number, phone and
    // code fields share the same onFocusChange, which receives the focused view.
    view = Utils.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber', method 'onFocusChange', and method 'onTextChanged'");
    target.etCardNumber = Utils.castView(view, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    etCardNumberView = view;
    // This focus listener is not stored, because unbind clears it by passing null instead of
    // removing a specific instance.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onFocusChange(focused, hasFocus);
      }
    });
    etCardNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCardNumberWatcher);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone', method 'onFocusChange', and method 'onTextChanged'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onFocusChange(focused, hasFocus);
      }
    });
    etPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneWatcher);
    // Same focus-plus-text wiring as the card number and phone fields, so typing in any of the
    // three edit fields calls onTextChanged.
    view = Utils.findRequiredView(source, R.id.et_verifid_code, "field 'etVerifidCode', method 'onFocusChange', and method 'onTextChanged'");
    target.etVerifidCode = Utils.castView(view, R.id.et_verifid_code, "field 'etVerifidCode'", EditText.class);
    etVerifidCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onFocusChange(focused, hasFocus);
      }
    });
    etVerifidCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etVerifidCodeWatcher);
    view = Utils.findRequiredView(source, R.id.tv_get_verified_code, "field 'tvGetCode' and method 'onViewClicked'");
    // Cast to NoDoubleClickTextView; clicks still go through the debouncing listener below.
    target.tvGetCode = Utils.castView(view, R.id.tv_get_verified_code, "field 'tvGetCode'", NoDoubleClickTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field only; nothing is attached, so unbind just nulls target.llTipsBottom.
    target.llTipsBottom = Utils.findRequiredViewAsType(source, R.id.ll_tips_bottom, "field 'llTipsBottom'", LinearLayout.class);
    // The submit button routes to the same onViewClicked as the other clickable views.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", NoDoubleClickButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing the field, so the null check makes a second unbind throw
    // instead of failing on already-nulled views.
    BindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the activity stop holding the view hierarchy once
    // unbound.
    target.title = null;
    target.llTips = null;
    target.ivClose = null;
    target.tvName = null;
    target.llBank = null;
    target.tvBank = null;
    target.llCardNumber = null;
    target.etCardNumber = null;
    target.llPhone = null;
    target.etPhone = null;
    target.etVerifidCode = null;
    target.tvGetCode = null;
    target.llTipsBottom = null;
    target.submit = null;
    target.tvAgreement = null;

    // The anonymous listeners capture target, so leaving them on a view that outlives the activity
    // would keep the activity reachable; each listener is removed before its view reference is
    // dropped.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ((TextView) tvNameView).removeTextChangedListener(tvNameWatcher);
    tvNameWatcher = null;
    tvNameView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
    ((TextView) tvBankView).removeTextChangedListener(tvBankWatcher);
    tvBankWatcher = null;
    tvBankView = null;
    llCardNumberView.setOnClickListener(null);
    llCardNumberView = null;
    // A view holds one focus listener, so setting null clears it. Text watchers form a list, so
    // the next line removes the stored instance specifically.
    etCardNumberView.setOnFocusChangeListener(null);
    ((TextView) etCardNumberView).removeTextChangedListener(etCardNumberWatcher);
    etCardNumberWatcher = null;
    etCardNumberView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    etPhoneView.setOnFocusChangeListener(null);
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneWatcher);
    etPhoneWatcher = null;
    etPhoneView = null;
    etVerifidCodeView.setOnFocusChangeListener(null);
    ((TextView) etVerifidCodeView).removeTextChangedListener(etVerifidCodeWatcher);
    etVerifidCodeWatcher = null;
    etVerifidCodeView = null;
    // tvGetCodeView, submitView and tvAgreementView only had click listeners, so clearing the
    // listener and reference is all that remains.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
