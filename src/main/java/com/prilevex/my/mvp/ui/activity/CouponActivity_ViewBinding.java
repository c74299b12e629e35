/*
 * Looks up the coupon screen's recycler view and no-data layout by id and stores them in the
 * activity's fields; unbind clears both and throws if it is called twice.
 */
package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        // Required lookups throw if either id is absent from the layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_ac_coupon_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoDataRoot = Utils.findRequiredViewAsType(source, R.id.my_ac_coupon_ll_no_data, "field 'mNoDataRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNoDataRoot = null;
    }
}
