/*
 * ButterKnife binding that attaches one shared click route to nine views in MineFragment's layout
 * and detaches it again. The constructor finds each view by runtime id, remembers it in its own
 * field, and sets a debouncing listener that calls target.onViewClick with the clicked view. The
 * fragment then tells the views apart by id. No view is assigned to a fragment field. unbind may
 * run once; calling it again throws IllegalStateException.
 */
package com.prilevex.my.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as released.
   */
  private MineFragment target;

  /**
   * Each stored view is kept only so that unbind can remove its listener.
   */
  private View billPlanMoreView;

  private View headerNameView;

  private View headerSettingView;

  private View couponView;

  private View bankcardManagerView;

  private View helpFeedbackView;

  private View loanRecordView;

  private View personnelServiceView;

  private View needLoginRepayPlanView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming onViewClick if the layout lacks this id, so
    // every id listed here must be present in the inflated layout.
    view = Utils.findRequiredView(source, R.id.my_fg_mine_bill_plan_more, "method 'onViewClick'");
    billPlanMoreView = view;
    // The listener captures target, so the fragment stays reachable from the view until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A tap on the name header only leads anywhere when no user is logged in.
    view = Utils.findRequiredView(source, R.id.my_fg_mine_header_tv_name, "method 'onViewClick'");
    headerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fg_mine_header_iv_setting, "method 'onViewClick'");
    headerSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fg_mine_tv_coupon, "method 'onViewClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fg_mine_tv_bankcard_manager, "method 'onViewClick'");
    bankcardManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fg_mine_tv_help_feedback, "method 'onViewClick'");
    helpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fg_mine_tv_loan_record, "method 'onViewClick'");
    loanRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Opens the support chat rather than a route.
    view = Utils.findRequiredView(source, R.id.my_fg_mine_tv_personnel_service, "method 'onViewClick'");
    personnelServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The logged-out repayment-plan view leads to the login route.
    view = Utils.findRequiredView(source, R.id.my_need_login_see_mine_repay_plan, "method 'onViewClick'");
    needLoginRepayPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener drops the anonymous listener and, with it, the captured fragment, so
    // a view that outlives the fragment does not keep it reachable.
    billPlanMoreView.setOnClickListener(null);
    billPlanMoreView = null;
    headerNameView.setOnClickListener(null);
    headerNameView = null;
    headerSettingView.setOnClickListener(null);
    headerSettingView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    bankcardManagerView.setOnClickListener(null);
    bankcardManagerView = null;
    helpFeedbackView.setOnClickListener(null);
    helpFeedbackView = null;
    loanRecordView.setOnClickListener(null);
    loanRecordView = null;
    personnelServiceView.setOnClickListener(null);
    personnelServiceView = null;
    needLoginRepayPlanView.setOnClickListener(null);
    needLoginRepayPlanView = null;
  }
}
