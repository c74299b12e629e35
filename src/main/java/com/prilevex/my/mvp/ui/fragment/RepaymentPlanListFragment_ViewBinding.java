/*
 * Attaches the fragment's list and bottom submit views found under the given root view, failing at
 * bind time if either id is absent. unbind clears both fields and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.prilevex.my.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class RepaymentPlanListFragment_ViewBinding implements Unbinder {
  private RepaymentPlanListFragment target;

  @UiThread
  public RepaymentPlanListFragment_ViewBinding(RepaymentPlanListFragment target,
      View source) {
    this.target = target;

    // The description string appears in the error raised when the view is missing or of another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_fg_repayment_plan_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSubmitBottom = Utils.findRequiredView(source, R.id.my_fg_repayment_plan_list_submit_bottom, "field 'mSubmitBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentPlanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSubmitBottom = null;
  }
}
