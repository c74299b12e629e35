/*
 * Binds the loan record screen's title bar, tab layout and view pager onto the activity's fields
 * and clears them again on unbind.
 */
package com.prilevex.my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.my.R;

public class LoanRecordActivity_ViewBinding implements Unbinder {
  private LoanRecordActivity target;

  @UiThread
  public LoanRecordActivity_ViewBinding(LoanRecordActivity target, View source) {
    this.target = target;

    target.mCustomTitle = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_record_title_bar, "field 'mCustomTitle'", CustomTitle.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_record_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_record_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanRecordActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its destroyed views.
    target.mCustomTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
