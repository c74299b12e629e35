/*
 * Binds OrderManagementFragment's RecyclerView and refresh layout by id, with no click handlers,
 * and clears both fields in unbind.
 */
package com.prilevex.trial.ui.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.trial.R;
import com.prilevex.trial.widget.refresh.EasyRefreshLayout;

public class OrderManagementFragment_ViewBinding implements Unbinder {
    private OrderManagementFragment target;

    @UiThread
    public OrderManagementFragment_ViewBinding(OrderManagementFragment target, View source) {
        this.target = target;

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.easyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easyRefreshLayout'", EasyRefreshLayout.class);
    }

    /**
     * A second call throws IllegalStateException because the first call nulls target. Nulling the
     * fields drops the fragment's references to the views once its layout is torn down.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderManagementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.easyRefreshLayout = null;
    }
}
