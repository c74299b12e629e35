/*
 * Connects AffirmRepayActivity to its layout: each field is looked up by id with a required type.
 * The four clickable views get debounced listeners that forward to onViewClicked, which tells them
 * apart by view id. References to those four views are kept, and unbind clears every field and
 * listener, after which this binding cannot be used again.
 */
package com.prilevex.money.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonres.view.DInEditTextView;
import com.prilevex.commonres.view.NoDoubleClickButton;
import com.prilevex.money.R;

public class AffirmRepayActivity_ViewBinding implements Unbinder {
    private AffirmRepayActivity target;

    /**
     * Held only so unbind can remove the click listeners after the activity's fields are cleared.
     */
    private View moneyAffirmView;
    private View couponNumView;
    private View bankNameView;

    private View showNperView;

    @UiThread
    public AffirmRepayActivity_ViewBinding(final AffirmRepayActivity target, View source) {
        this.target = target;

        View view;
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", CustomTitle.class);
        target.repayAmount = Utils.findRequiredViewAsType(source, R.id.repayAmount, "field 'repayAmount'", DInEditTextView.class);
        target.moneyRepayNum = Utils.findRequiredViewAsType(source, R.id.money_repayNum, "field 'moneyRepayNum'", TextView.class);
        target.oughtMoney = Utils.findRequiredViewAsType(source, R.id.oughtMoney, "field 'oughtMoney'", TextView.class);
        target.moneyBank = Utils.findRequiredViewAsType(source, R.id.money_textview45, "field 'moneyBank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.showNper, "field 'showNper' and method 'onViewClicked'");
        target.showNper = Utils.castView(view, R.id.showNper, "field 'showNper'", TextView.class);
        showNperView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nperList = Utils.findRequiredViewAsType(source, R.id.nperList, "field 'nperList'", RecyclerView.class);
        target.moneyDiscount = Utils.findRequiredViewAsType(source, R.id.money_discount, "field 'moneyDiscount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.couponNum, "field 'couponNum' and method 'onViewClicked'");
        target.couponNum = Utils.castView(view, R.id.couponNum, "field 'couponNum'", TextView.class);
        couponNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moneyTextview51 = Utils.findRequiredViewAsType(source, R.id.money_textview51, "field 'moneyTextview51'", TextView.class);
        target.moneyMoney = Utils.findRequiredViewAsType(source, R.id.money_money, "field 'moneyMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bankName, "field 'bankName' and method 'onViewClicked'");
        target.bankName = Utils.castView(view, R.id.bankName, "field 'bankName'", NoDoubleClickButton.class);
        bankNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.money_affirm, "field 'money_affirm' and method 'onViewClicked'");
        target.money_affirm = Utils.castView(view, R.id.money_affirm, "field 'money_affirm'", NoDoubleClickButton.class);
        moneyAffirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AffirmRepayActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of working on fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.moneyTitle = null;
        target.repayAmount = null;
        target.moneyRepayNum = null;
        target.oughtMoney = null;
        target.moneyBank = null;
        target.showNper = null;
        target.nperList = null;
        target.moneyDiscount = null;
        target.couponNum = null;
        target.moneyTextview51 = null;
        target.moneyMoney = null;
        target.bankName = null;
        target.edit = null;
        target.money_affirm = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        showNperView.setOnClickListener(null);
        showNperView = null;
        couponNumView.setOnClickListener(null);
        couponNumView = null;
        bankNameView.setOnClickListener(null);
        bankNameView = null;
        moneyAffirmView.setOnClickListener(null);
        moneyAffirmView = null;
    }
}
