/*
 * Looks up the three header views for RepaymentPlanViewHolder in the source view, checking that
 * each is a TextView, and stores them in the holder's fields; unbind() clears those fields and may
 * succeed only once.
 */
package com.prilevex.my.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class RepaymentPlanViewHolder_ViewBinding implements Unbinder {
  private RepaymentPlanViewHolder target;

  @UiThread
  public RepaymentPlanViewHolder_ViewBinding(RepaymentPlanViewHolder target, View source) {
    this.target = target;

    target.mProductName = Utils.findRequiredViewAsType(source, R.id.my_ac_repayment_plan_tv_blue_collar, "field 'mProductName'", TextView.class);
    target.mRemainAmout = Utils.findRequiredViewAsType(source, R.id.my_ac_repayment_plan_tv_money, "field 'mRemainAmout'", TextView.class);
    target.mBorrowTime = Utils.findRequiredViewAsType(source, R.id.my_ac_repayment_plan_tv_date, "field 'mBorrowTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentPlanViewHolder target = this.target;
    // A second unbind throws IllegalStateException; the holder's release avoids this by dropping
    // its binder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductName = null;
    target.mRemainAmout = null;
    target.mBorrowTime = null;
  }
}
