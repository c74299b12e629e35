/*
 * Binds the repayment plan activity's tab layout, pager, header and both pay buttons by id. Clicks
 * on either button go to onViewClick through debouncing listeners, which ignore rapid repeat taps.
 * unbind nulls the fields, detaches both listeners and throws on a second call.
 */
package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class RepaymentPlanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null here marks the bindings as already cleared.
     */
    private RepaymentPlanActivity target;

    /**
     * Button references kept only so unbind can remove their click listeners.
     */
    private View allSubmitView;
    private View nowSubmitView;

    @UiThread
    public RepaymentPlanActivity_ViewBinding(final RepaymentPlanActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.my_ac_repayment_plan_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_ac_repayment_plan_view_pager, "field 'mViewPager'", ViewPager.class);
        // The button is looked up once, used as a click source, then cast to TextView for
        // mAllSubmit.
        view = Utils.findRequiredView(source, R.id.my_ac_repayment_plan_tv_all_submit, "field 'mAllSubmit' and method 'onViewClick'");
        target.mAllSubmit = Utils.castView(view, R.id.my_ac_repayment_plan_tv_all_submit, "field 'mAllSubmit'", TextView.class);
        allSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // mSubmit is a LinearLayout, so the whole pay-now bar receives the click.
        view = Utils.findRequiredView(source, R.id.my_ac_repayment_plan_ll_now_submit, "field 'mSubmit' and method 'onViewClick'");
        target.mSubmit = Utils.castView(view, R.id.my_ac_repayment_plan_ll_now_submit, "field 'mSubmit'", LinearLayout.class);
        nowSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // mHeaderRoot has no listener. It is only used to build the header holder.
        target.mHeaderRoot = Utils.findRequiredViewAsType(source, R.id.my_ac_repayment_plan_header_root, "field 'mHeaderRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepaymentPlanActivity target = this.target;
        // A repeated unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mAllSubmit = null;
        target.mSubmit = null;
        target.mHeaderRoot = null;

        // Detaching the listeners stops clicks after unbind from reaching onViewClick with null
        // fields.
        allSubmitView.setOnClickListener(null);
        allSubmitView = null;
        nowSubmitView.setOnClickListener(null);
        nowSubmitView = null;
    }
}
