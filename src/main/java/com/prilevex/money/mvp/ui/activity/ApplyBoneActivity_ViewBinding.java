package com.prilevex.money.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonres.view.DInTextView;
import com.prilevex.money.R;

/**
 * Binds the quota result views; the list and the button clicks are set up in initData.
 */
public class ApplyBoneActivity_ViewBinding implements Unbinder {
    private ApplyBoneActivity target;

    @UiThread
    public ApplyBoneActivity_ViewBinding(ApplyBoneActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTitle.class);
        target.money_success = Utils.findRequiredViewAsType(source, R.id.money_success, "field 'money_success'", TextView.class);
        target.moneyMoney = Utils.findRequiredViewAsType(source, R.id.money_money, "field 'moneyMoney'", DInTextView.class);
        target.moneyGoBone = Utils.findRequiredViewAsType(source, R.id.money_go_bone, "field 'moneyGoBone'", Button.class);
        target.moneyHome = Utils.findRequiredViewAsType(source, R.id.money_home, "field 'moneyHome'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyBoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.money_success = null;
        target.moneyMoney = null;
        target.moneyGoBone = null;
        target.moneyHome = null;
    }
}
