/*
 * Looks up PaymentActivity's toolbar views, amount and hint texts, card text and pay button by id,
 * and stores them in the activity's fields. unbind() sets the same eight fields back to null.
 * Every lookup is required, so a layout that lacks any id, or holds a view of another class there,
 * throws during construction. No listeners are attached here; PaymentActivity sets its own in
 * initView.
 */
package com.prilevex.trial.ui.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;
import com.prilevex.commonres.view.NoDoubleClickButton;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        this.target = target;

        // The quoted field name only labels the exception thrown when the view is absent or of the
        // wrong type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", TextView.class);
        target.toolbarActionText = Utils.findRequiredViewAsType(source, R.id.toolbar_action_text, "field 'toolbarActionText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTis = Utils.findRequiredViewAsType(source, R.id.tv_tis, "field 'tvTis'", TextView.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", NoDoubleClickButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarClose = null;
        target.toolbarActionText = null;
        target.toolbar = null;
        target.tvMoney = null;
        target.tvTis = null;
        target.tvBankCard = null;
        target.btnPay = null;
    }
}
