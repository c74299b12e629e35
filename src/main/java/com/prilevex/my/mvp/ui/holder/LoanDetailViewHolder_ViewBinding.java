/*
 * Wires the loan detail holder to ten views and to two clickable views, the bill header and the
 * protocol link. Debounced clicks on both go to the holder's onClick, which dispatches by id. The
 * two clickable views are stored here, not on the holder, so unbind can remove their listeners.
 * Each lookup fails at once if its id is absent or of another type, naming the field in the error.
 */
package com.prilevex.my.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class LoanDetailViewHolder_ViewBinding implements Unbinder {
  private LoanDetailViewHolder target;

  /**
   * Not a holder field; kept only for listener removal in unbind.
   */
  private View billRootView;

  private View clickProtocolView;

  @UiThread
  public LoanDetailViewHolder_ViewBinding(final LoanDetailViewHolder target, View source) {
    this.target = target;

    target.mProductName = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_detail_product_name, "field 'mProductName'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_detail_loan_amount, "field 'mAmount'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_detail_loan_state, "field 'mState'", TextView.class);
    target.mMainRoot = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_detail_bill_main_root, "field 'mMainRoot'", LinearLayout.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_detail_bill_main_container, "field 'mMainContainer'", LinearLayout.class);
    target.mBillPlanRlRoot = Utils.findRequiredViewAsType(source, R.id.my_loan_detail_bill_plan_rl_root, "field 'mBillPlanRlRoot'", RelativeLayout.class);
    // Looked up without a type check because the holder declares it as a plain View.
    target.mBillPlanUnderline = Utils.findRequiredView(source, R.id.my_loan_detail_bill_plan_underline, "field 'mBillPlanUnderline'");
    target.mBillListContainer = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_detail_bill_plan_container, "field 'mBillListContainer'", LinearLayout.class);
    target.mTvBillShow = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_detail_show_bill, "field 'mTvBillShow'", TextView.class);
    target.mLLBillArrow = Utils.findRequiredViewAsType(source, R.id.my_ac_loan_detail_bill_arrow, "field 'mLLBillArrow'", LinearLayout.class);
    billRootView = Utils.findRequiredView(source, R.id.my_ac_loan_detail_bill_root, "method 'onClick'");
    // Debounced, so a fast double tap on the bill header toggles the list only once instead of
    // opening and closing it.
    billRootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clickProtocolView = Utils.findRequiredView(source, R.id.my_ac_loan_detail_click_protocol, "method 'onClick'");
    // Likewise, a quick double tap on the protocol link shows one dialog rather than two.
    clickProtocolView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDetailViewHolder target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductName = null;
    target.mAmount = null;
    target.mState = null;
    target.mMainRoot = null;
    target.mMainContainer = null;
    target.mBillPlanRlRoot = null;
    target.mBillPlanUnderline = null;
    target.mBillListContainer = null;
    target.mTvBillShow = null;
    target.mLLBillArrow = null;

    // Detaching the listeners stops these views from keeping the holder reachable after unbind.
    billRootView.setOnClickListener(null);
    billRootView = null;
    clickProtocolView.setOnClickListener(null);
    clickProtocolView = null;
  }
}
