/*
 * ButterKnife binding for LoanRecordListFragment. The constructor looks up four views by runtime
 * id, assigns them to the fragment's fields and routes button clicks to onViewClick. unbind
 * reverses all of it, and a second unbind throws IllegalStateException.
 */
package com.prilevex.my.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.my.R;

public class LoanRecordListFragment_ViewBinding implements Unbinder {
  private LoanRecordListFragment target;

  /**
   * Kept separately so that unbind can still remove the listener after the fragment's fields are
   * nulled.
   */
  private View noDataBtnView;

  @UiThread
  public LoanRecordListFragment_ViewBinding(final LoanRecordListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_fg_loan_record_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataRoot = Utils.findRequiredViewAsType(source, R.id.my_fg_loan_record_no_data_root, "field 'mNoDataRoot'", LinearLayout.class);
    target.mNoDataContent = Utils.findRequiredViewAsType(source, R.id.my_fg_loan_record_no_data_content, "field 'mNoDataContent'", TextView.class);
    // One required lookup serves both the mNoDataBtn field and the click binding.
    view = Utils.findRequiredView(source, R.id.my_fg_loan_record_tv_btn, "field 'mNoDataBtn' and method 'onViewClick'");
    target.mNoDataBtn = Utils.castView(view, R.id.my_fg_loan_record_tv_btn, "field 'mNoDataBtn'", TextView.class);
    noDataBtnView = view;
    // Clicks pass through ButterKnife's debouncing listener first and then through the fragment's
    // own 500 ms check in onViewClick.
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
    LoanRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoDataRoot = null;
    target.mNoDataContent = null;
    target.mNoDataBtn = null;

    noDataBtnView.setOnClickListener(null);
    noDataBtnView = null;
  }
}
