/*
 * Connects SettingActivity's views to its fields and routes clicks on its four menu rows to
 * onViewClicked. The constructor finds each view as a required id, storing the four toolbar views
 * directly. For each clickable row, it also casts the view, keeps a private reference and attaches
 * a debouncing click listener. unbind nulls every activity field, then uses the private references
 * to remove the listeners. This drops the last hold the rows have on the activity through those
 * anonymous listeners. A binding may be unbound only once, and the activity must not receive
 * clicks after that.
 */
package com.prilevex.trial.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.trial.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of the four view fields keeps one clickable row so unbind can remove its listener after
   * the activity's own field is nulled.
   */
  private View viewPasswordRepair;

  private View viewVersion;

  private View viewFeedback;

  private View viewTc;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local variable is reused for every clickable row. Each row is bound by lookup, cast,
    // store and then listener, in that order.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", TextView.class);
    target.toolbarActionText = Utils.findRequiredViewAsType(source, R.id.toolbar_action_text, "field 'toolbarActionText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The row is first found as a plain View so the same object can both be cast into the activity
    // field and given a listener. The error text names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.rl_password_repair, "field 'rlPasswordRepair' and method 'onViewClicked'");
    target.rlPasswordRepair = Utils.castView(view, R.id.rl_password_repair, "field 'rlPasswordRepair'", RelativeLayout.class);
    viewPasswordRepair = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled. A quick double tap on a row therefore runs onViewClicked once, not
    // twice, and launches one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The logout row is bound last but goes through the same onViewClicked as the others. The
    // clicked view's id tells the handler which row it was.
    view = Utils.findRequiredView(source, R.id.ll_tc, "field 'llTc' and method 'onViewClicked'");
    target.llTc = Utils.castView(view, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
    viewTc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called at most once. The null check on target turns a second call into an
   * IllegalStateException before any listener field is dereferenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarClose = null;
    target.toolbarActionText = null;
    target.toolbar = null;
    target.rlPasswordRepair = null;
    target.llVersion = null;
    target.llFeedback = null;
    target.llTc = null;

    // Setting each listener to null removes the anonymous listeners that reference target, so the
    // rows no longer keep the activity alive. Nulling the field afterwards releases the row
    // itself.
    viewPasswordRepair.setOnClickListener(null);
    viewPasswordRepair = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewTc.setOnClickListener(null);
    viewTc = null;
  }
}
