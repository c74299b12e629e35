/*
 * Connects ConfirmOrderActivity's fifteen view fields to views in its inflated layout, looking
 * each one up by id in the constructor. unbind reverses this by clearing the target and nulling
 * each field. The field names and ids here must match the activity's @BindView declarations one
 * for one.
 */
package com.prilevex.trial.ui.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;
import com.prilevex.commonres.view.NoDoubleClickButton;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, and a later unbind call
     * uses that to tell the bindings are already cleared.
     */
    private ConfirmOrderActivity target;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", TextView.class);
        target.toolbarActionText = Utils.findRequiredViewAsType(source, R.id.toolbar_action_text, "field 'toolbarActionText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.goodsAmmount = Utils.findRequiredViewAsType(source, R.id.goods_ammount, "field 'goodsAmmount'", TextView.class);
        // The views are looked up in a different order from the field declarations. Order does not
        // matter because each lookup is independent.
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.orderAmountBottom = Utils.findRequiredViewAsType(source, R.id.order_amount_bottom, "field 'orderAmountBottom'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tvGoodsTotal'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", NoDoubleClickButton.class);
        target.rladddz = Utils.findRequiredViewAsType(source, R.id.rl_add_dz, "field 'rladddz'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, so the activity keeps no views once
        // unbound.
        target.toolbarTitle = null;
        target.toolbarClose = null;
        target.toolbarActionText = null;
        target.toolbar = null;
        target.tvName = null;
        target.tvDh = null;
        target.tvAddress = null;
        target.recyclerView = null;
        target.goodsAmmount = null;
        target.tvNote = null;
        target.orderAmountBottom = null;
        target.tvOrderAmount = null;
        target.tvGoodsTotal = null;
        target.btnSubmit = null;
        target.rladddz = null;
    }
}
